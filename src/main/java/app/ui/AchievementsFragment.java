/*
 * Shows friends of the player in a ListView. M stores the context as the MainActivity, which T
 * needs because it reads activity.playersClient. T inflates the list, hands a callback to the e
 * method of the result of loadFriends, and returns the list right away. The callback's d fills the
 * list with a FriendsAdapter. ActivityLauncher lets other code start an activity for a result
 * through this fragment with one fixed request code.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.List;

import net.garrolix.minesweeper.MainActivity;
import net.garrolix.minesweeper.R;

/**
 * The friends screen: one FriendsAdapter row for each friend of the signed-in player.
 */
public class AchievementsFragment extends b.m.b.m {

    /**
     * Implemented by the containing activity.
     */
    public static interface Listener {
    }

    public Listener listener = null;
    public MainActivity activity;
    public final ActivityLauncher activityLauncher = new ActivityLauncher();

    /**
     * Starts an activity for a result on behalf of this fragment.
     */
    public class ActivityLauncher {
        public void launch(Intent intent, Bundle options) {
            startActivityForResult(intent, MainActivity.DEFAULT_REQUEST_CODE, options);
        }
    }

    @Override
    public void M(Context context) {
        super.M(context);
        // The cast throws ClassCastException if the context is any other type of activity.
        activity = (MainActivity) context;
    }

    @Override
    public View T(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, so the returned root is the ListView itself and the
        // container adds it later.
        final ListView list = (ListView) inflater.inflate(R.layout.fragment_friends, container, false);
        ((c.b.a.b.i.g.l) activity.playersClient).loadFriends().e(activity, new c.b.a.b.m.f_2<List<c.b.a.b.h.i_2>>() {
            @Override
            public void d(List<c.b.a.b.h.i_2> friends) {
                // The adapter is set only inside the callback, so the list stays empty until d
                // receives the friends.
                list.setAdapter(new FriendsAdapter(AchievementsFragment.this, activity, R.layout.friends_row, friends, inflater));
            }
        });
        return list;
    }
}
