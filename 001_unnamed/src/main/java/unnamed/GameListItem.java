/*
 * Describes one row of the room's game list for a ListItemAdapter. createView inflates
 * box_game_item. createHolder looks up its four child views once into a GameHolder. bindView
 * copies the held game's picture, name, description and join count into those views.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.iflytek.data.guessgame.GameListData;

/**
 * One game of the room's game list: picture, name, description and how many joined.
 */
public final class GameListItem extends BaseListItem<GameListItem.GameHolder> {
    /**
     * This is the game the row draws. bindView reads it on every bind, so replacing it and then
     * refreshing the adapter updates the row.
     */
    public GameListData.Game game;

    public GameListItem(ListItemAdapter<GameListItem> adapter, Context context,
            GameListData.Game game) {
        super(adapter, context);
        this.game = game;
    }

    @Override
    public final View createView(Context context, ViewGroup parent) {
        // The layout is inflated with a null parent, so layout parameters declared on the layout's
        // root are not applied from a parent.
        return LayoutInflater.from(context).inflate(R.layout.box_game_item, null);
    }

    @Override
    public final GameHolder createHolder(View view) {
        GameHolder holder = new GameHolder();
        holder.imageView = (ImageView) view.findViewById(R.id.game_image);
        holder.nameView = (TextView) view.findViewById(R.id.game_name);
        holder.descView = (TextView) view.findViewById(R.id.game_desc);
        holder.countView = (TextView) view.findViewById(R.id.game_attend_count);
        return holder;
    }

    @Override
    public final void bindView(View view, GameHolder holder, int position, ViewGroup parent) {
        holder.nameView.setText(game.gameName);
        holder.descView.setText(game.gameDesc);
        holder.countView.setText(String.valueOf(game.attendCount));
        // The image URL comes from game.gameImage. R.drawable.background_default_msg is passed
        // along with it as the default image for the picture view.
        ImageLoaderHelper.getInstance().displayImage(game.gameImage, holder.imageView,
                R.drawable.background_default_msg);
    }

    /**
     * Holds the four child views found once in createHolder, so later binds do not need a
     * findViewById call per view.
     */
    static final class GameHolder {
        ImageView imageView;
        TextView nameView;
        TextView descView;
        TextView countView;
    }
}
