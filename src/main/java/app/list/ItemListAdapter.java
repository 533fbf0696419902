/*
 * Binds three parallel arrays (titles, subtitles and icon drawable ids) into list rows, one row
 * per index. getView inflates the row layout only when no recycled view is offered. It caches the
 * row's three child views in a ViewHolder kept as the view's tag. On every bind it fills them from
 * the arrays at that position and starts a bounce animation on each.
 */
package app.list;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalroro.dormioobotar.R;

public class ItemListAdapter extends ArrayAdapter<String> {
    public Activity activity;
    public String[] titles;
    public String[] subtitles;

    public int[] icons;

    // constructor
    public ItemListAdapter(Activity activity, String[] titles, String[] subtitles, int[] icons) {
        // The superclass gets titles, so the row count is titles.length. Subtitles and icons must
        // hold at least as many entries, or getView throws ArrayIndexOutOfBoundsException.
        super(activity, R.layout.obotar_list, titles);

        this.activity = activity;
        this.titles = titles;
        this.subtitles = subtitles;
        this.icons = icons;
        
    }


    @Override
    public

    View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.obotar_list, null, true);

            // hold the inflated view to recycle
            // visit only once on Create time
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);



        } else {
            // view already defined, retrieve view holder
            holder = (ViewHolder) convertView.getTag();
        }
        holder.icon.setImageResource(icons[position]);
        holder.title.setText(titles[position]);
        holder.subtitle.setText(subtitles[position]);

        // Loaded on every bind, so a row that scrolls back into view bounces again; one Animation
        // instance drives all three views.
        Animation anm = AnimationUtils.loadAnimation(activity,R.anim.bounce);
        holder.icon.startAnimation(anm);
        holder.title.startAnimation(anm);
        holder.subtitle.startAnimation(anm);


        return convertView;
    }


    public class ViewHolder {
        public TextView title, subtitle;
        public ImageView icon;

        public ViewHolder(View view) {
            icon = view.findViewById(R.id.imageIdD);
            title = view.findViewById(R.id.textId1D);
            subtitle = view.findViewById(R.id.textId2D);
        }
    }
}
