package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * One row of the topic list: the topic's picture and name.
 */
public final class TopicItem extends BaseListAdapter {
    public Topic topic;

    public TopicItem(Context context, Topic topic) {
        super(context);
        this.topic = topic;
    }

    @Override
    public View getView(View convertView, int position) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.pic_song_topic_item, null);
        }
        ImageLoaderHelper.getInstance().displayImage(topic.pic,
                (ImageView) convertView.findViewById(R.id.topic_pic), R.drawable.default_avatar_icon);
        ((TextView) convertView.findViewById(R.id.topic_name)).setText(topic.name);
        return convertView;
    }

    /**
     * A topic as the topic list answer gives it.
     */
    public static final class Topic {
        public int tid;
        public String name;
        public String pic;
    }
}
