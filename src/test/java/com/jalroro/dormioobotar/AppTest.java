/*
 * Drives the app's screens under Robolectric: each test builds an activity, acts on its views,
 * menus or dialogs, and checks the intents it starts or the text and pictures it shows. Started
 * intents are recorded on the activity's shadow and read back with getNextStartedActivity, which
 * removes each one, so every test reads them once and in the order they were started. Time-based
 * behaviour, such as the splash delay, dialog dismissal and the drawer's slide, moves forward only
 * as idle advances the main looper by a given number of milliseconds. The helpers at the end build
 * activities, read view contents and check the feedback mail intent.
 */
package com.jalroro.dormioobotar;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.jalroro.dormioobotar.Acitivity.Obotar_Activity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The app's jobs, through its own activities as it joins them, in Robolectric. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Package id that both store URIs are built from: the market scheme first, then the web page
     * as the fallback.
     */
    private static final String PACKAGE = "com.jalroro.dormioobotar";

    // Launch

    @Test
    public void splashStartsMainActivityAfterItsDelayAndFinishes() {
        // create() alone: the delay starts in onCreate, and the later steps of setup() move the clock.
        Splash_Scarren splash = Robolectric.buildActivity(Splash_Scarren.class).create().get();

        // One millisecond short of the splash delay of 3500 ms, so no intent may have been started
        // and the splash must still be open.
        idle(3499);
        assertNull(shadowOf(splash).peekNextStartedActivity());
        assertFalse(splash.isFinishing());

        // The last millisecond brings the clock to exactly 3500 ms, which fires the delayed start
        // of MainActivity and the finish.
        idle(1);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    // The list and the stories

    @Test
    public void listShowsElevenRowsFromTheArrays() {
        MainActivity main = main();
        assertEquals(11, main.listView.getCount());
        for (int position = 0; position < 11; position++) {
            // A null convertView makes the adapter inflate and bind a fresh row, so each row is
            // checked on its own and never reuses an earlier one.
            View row = main.itemAdapter.getView(position, null, main.listView);
            assertEquals(main.itemAdapter.titles[position], text(row, R.id.textId1D));
            assertEquals(main.itemAdapter.subtitles[position], text(row, R.id.textId2D));
            assertEquals(R.drawable.icon, resourceOf(row.findViewById(R.id.imageIdD)));
        }
        View first = main.itemAdapter.getView(0, null, main.listView);
        // The row checks above compare against the adapter's own arrays, so this pins the first
        // row to literal text; the title's trailing space is part of it.
        assertEquals("মৎস্য অবতার ", text(first, R.id.textId1D));
        assertEquals("পর্ব -১", text(first, R.id.textId2D));
    }

    @Test
    public void tappingARowOpensItsStoryWithTextAndPicture() {
        MainActivity main = main();
        int[] pictures = {R.drawable.pic_1, R.drawable.pic_2, R.drawable.pic_3, R.drawable.pic_4, R.drawable.pic_5,
                R.drawable.pic_6, R.drawable.pic_7, R.drawable.pic_7, R.drawable.pic_8, R.drawable.pic_9, R.drawable.pic_10};
        for (int position = 0; position < 11; position++) {
            ListView list = main.listView;
            // The row view, its position and an id equal to the position go to the item listener,
            // as a real tap on the list would.
            list.performItemClick(main.itemAdapter.getView(position, null, list), position, position);
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(Obotar_Activity.class.getName(), intent.getComponent().getClassName());
            // The extra's value counts from 1: position 0 gives "puran_1" and position 10 gives
            // "puran_11".
            assertEquals("puran_" + (position + 1), intent.getStringExtra("obotar"));

            // The story is built from the very intent MainActivity started, so the extra arrives
            // just as it does in the app.
            Obotar_Activity story = Robolectric.buildActivity(Obotar_Activity.class, intent).setup().get();
            CharSequence shown = story.mainText.getText();
            // The title is trimmed because the stored titles can end in a space, as the first one
            // does, while the story's text starts with the bare title followed by a newline.
            assertTrue(shown.toString(), shown.toString().startsWith(main.itemAdapter.titles[position].trim() + "\n"));
            StyleSpan[] bold = ((Spanned) shown).getSpans(0, shown.length(), StyleSpan.class);
            // Only the first span is read, so the story text must carry at least one StyleSpan,
            // and that first span must be bold.
            assertEquals(Typeface.BOLD, bold[0].getStyle());
            assertEquals(pictures[position], resourceOf(story.mainImage));
        }
    }

    @Test
    public void storyWithAnUnknownValueKeepsTheLayoutsContent() {
        // "puran_12" is one past the eleven stories, so no story matches and the text and picture
        // from the layout stay in place.
        Obotar_Activity story = story("puran_12");
        assertEquals(story.getString(R.string.app_name), story.mainText.getText().toString());
        assertEquals(R.drawable.icon, resourceOf(story.mainImage));
    }

    @Test
    public void storyAndFeedbackShowAnUpArrowToMainActivity() {
        // Robolectric's activity manager takes navigateUpTo without a trace, so this checks the
        // two things that the up arrow's navigation rests on: the arrow shown, and the parent.
        AppCompatActivity[] screens = {
                story("puran_1"),
                Robolectric.buildActivity(Feedback_Ac.class).setup().get()};
        for (AppCompatActivity screen : screens) {
            // DISPLAY_HOME_AS_UP is one bit of the display options mask, so the test masks it out
            // rather than comparing the whole value.
            assertTrue((screen.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
            assertEquals(MainActivity.class.getName(), screen.getSupportParentActivityIntent().getComponent().getClassName());
        }
    }

    // Rating

    @Test
    public void ratingOpensTheStoreAppOrElseItsWebPage() {
        Activity main = main();
        Activity story = story("puran_1");

        menu(main, R.id.toolbar).performIdentifierAction(R.id.stara, 0);
        // With activity checking off, which is Robolectric's default, any intent is started, so
        // the market intent is the one recorded.
        assertEquals(Uri.parse("market://details?id=" + PACKAGE), shadowOf(main).getNextStartedActivity().getData());
        // The story's menu lives on the AppCompat action bar, while MainActivity's lives on its
        // own toolbar, so each is found by a different view id.
        menu(story, androidx.appcompat.R.id.action_bar).performIdentifierAction(R.id.Love_ID, 0);
        assertEquals(Uri.parse("market://details?id=" + PACKAGE), shadowOf(story).getNextStartedActivity().getData());

        // No app takes market: the web page is opened instead.
        Uri web = Uri.parse("http://play.google.com/store/apps/details?id=" + PACKAGE);
        Application application = RuntimeEnvironment.getApplication();
        // From here on, starting an intent that nothing resolves throws ActivityNotFoundException,
        // as it would on a device with no store app.
        shadowOf(application).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Only the ACTION_VIEW intent for the web URI now resolves, so the market intent fails and
        // the app falls back to the web page.
        shadowOf(application.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);

        menu(main, R.id.toolbar).performIdentifierAction(R.id.stara, 0);
        assertEquals(web, shadowOf(main).getNextStartedActivity().getData());
        menu(story, androidx.appcompat.R.id.action_bar).performIdentifierAction(R.id.Love_ID, 0);
        assertEquals(web, shadowOf(story).getNextStartedActivity().getData());
    }

    // The drawer, About and Feedback

    @Test
    public void drawerButtonOpensTheDrawerAndEachItemOpensItsScreen() {
        MainActivity main = main();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        NavigationView navigation = main.findViewById(R.id.nav_view);
        int[] items = {R.id.nav_about, R.id.nav_feedback};
        Class<?>[] screens = {About_Ac.class, Feedback_Ac.class};
        // Each pass opens the drawer again, because choosing an item closes it.
        for (int i = 0; i < items.length; i++) {
            clickNavigation(main.findViewById(R.id.toolbar));
            // The drawer slides only while its parent is drawn, so without these frames
            // isDrawerOpen would still be false.
            settle(drawer);
            assertTrue(drawer.isDrawerOpen(GravityCompat.START));

            // True means the navigation listener handled the item.
            assertTrue(navigation.getMenu().performIdentifierAction(items[i], 0));
            settle(drawer);
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        }
    }

    @Test
    public void aboutShowsAppIdAsHtml() {
        About_Ac about = Robolectric.buildActivity(About_Ac.class).setup().get();
        CharSequence shown = about.aboutText.getText();
        // No '<' in the shown text means the HTML was parsed into spans rather than shown as raw
        // markup.
        assertFalse(shown.toString(), shown.toString().contains("<"));
        assertTrue(shown.toString().startsWith("সনাতন ধর্মীয় অবতার\n"));
        // Exactly one StyleSpan shows that one bold or italic tag came through from the HTML.
        assertEquals(1, ((Spanned) shown).getSpans(0, shown.length(), StyleSpan.class).length);
    }

    @Test
    public void feedbackSendsTheFieldsByMailAndClearEmptiesThem() {
        Feedback_Ac feedback = Robolectric.buildActivity(Feedback_Ac.class).setup().get();
        feedback.emailField.setText("রাম");
        feedback.messageField.setText("ভালো");

        feedback.sendButton.performClick();
        // The body is "Name :" followed by the first field, then "\n Message:" followed by the
        // second field.
        assertMail(feedback, "Name :রাম\n Message:ভালো");

        feedback.clearButton.performClick();
        assertEquals("", feedback.emailField.getText().toString());
        assertEquals("", feedback.messageField.getText().toString());

        // Sending with both fields empty still starts the mail, with empty parts in the body.
        feedback.sendButton.performClick();
        assertMail(feedback, "Name :\n Message:");
    }

    // Exit

    @Test
    public void backAsksBeforeClosingYesFinishesNoKeeps() {
        MainActivity main = main();
        // Back shows the confirm dialog instead of finishing the activity at once.
        main.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("সনাতন ধর্মীয় অবতার ", text(dialog.getWindow().getDecorView(), androidx.appcompat.R.id.alertTitle));
        assertEquals("অ্যাপটি বন্ধ করতে চাচ্ছেন?", text(dialog.getWindow().getDecorView(), android.R.id.message));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling for zero milliseconds runs the work the button click queued, such as the
        // dismissal, without moving the clock.
        idle(0);
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        // The positive button's handler finishes MainActivity.
        assertTrue(main.isFinishing());
    }

    private static MainActivity main() {
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // views are laid out.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static Obotar_Activity story(String value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Obotar_Activity.class).putExtra("obotar", value);
        return Robolectric.buildActivity(Obotar_Activity.class, intent).setup().get();
    }

    /**
     * Advances the main looper's clock by the given milliseconds and runs every task that falls
     * due within that time.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    // Robolectric draws no frames, and the drawer slides only as its parent draws it: draw the
    // window as the screen would, one frame every 16 ms, for a second.
    private static void settle(View drawer) {
        View view = drawer.getRootView();
        // The bitmap takes the root view's size, so the window must already be laid out; a zero
        // width or height makes createBitmap throw.
        Canvas canvas = new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 60; frame++) {
            idle(16);
            view.draw(canvas);
        }
    }

    private static String text(View parent, int id) {
        // The id must name a TextView under the parent view; anything else fails with a cast error
        // or a null.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static int resourceOf(ImageView image) {
        // The drawable's shadow keeps the resource id it was loaded from, so pictures are compared
        // by their resource ids.
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    private static android.view.Menu menu(Activity activity, int toolbarId) {
        return ((Toolbar) activity.findViewById(toolbarId)).getMenu();
    }

    private static void clickNavigation(Toolbar toolbar) {
        // The toolbar's navigation button is one of its ImageButton children; the first one found
        // is clicked.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("the toolbar has no navigation button");
    }

    private static void assertMail(Activity activity, String body) {
        // The mail intent arrives wrapped in a chooser, so the chooser is checked first and the
        // mail intent is read from its EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("message/rfc822", mail.getType());
        assertArrayEquals(new String[]{"feedback@contact.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Feedback from app", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(body, mail.getStringExtra(Intent.EXTRA_TEXT));
    }
}
