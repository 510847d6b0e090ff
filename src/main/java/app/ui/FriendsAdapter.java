/*
 * Builds one row view per friend entry: each row puts the entry's t() text in the friend_name view
 * and gives the show_profile button a click handler. That click passes a new n request, built from
 * the entry's X0() and t() values and the activity's playerName, to e on the activity's
 * playersClient. The callback's d method gets the result, casts it to an Intent and launches it
 * through the owning fragment's activityLauncher.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import java.util.List;

import net.garrolix.minesweeper.R;

public class FriendsAdapter extends ArrayAdapter<c.b.a.b.h.i_2> {
    public final AchievementsFragment owner;
    public final LayoutInflater inflater;

    public FriendsAdapter(AchievementsFragment owner, Context context, int resource, List objects, LayoutInflater inflater) {
        super(context, resource, objects);
        this.owner = owner;
        this.inflater = inflater;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call and convertView is not reused, so each row gets
        // its own views and listener.
        View row =  inflater.inflate(R.layout.friends_row, parent, false);
        // Declared final so the anonymous click listener can capture the entry belonging to this
        // row.
        final c.b.a.b.h.i_2 friend = getItem(position);
        ((TextView) row.findViewById(R.id.friend_name)).setText(friend.t());
        ((ImageButton) row.findViewById(R.id.show_profile)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((c.b.a.b.i.g.l) owner.activity.playersClient).e(new c.b.a.b.i.g.n(friend.X0(), friend.t(), owner.activity.playerName)).e(owner.activity, new c.b.a.b.m.f_2() {
                    @Override
                    public void d(Object result) {
                        // The cast throws ClassCastException if the delivered result is not an
                        // Intent.
                        Intent intent = (Intent) result;
                        owner.activityLauncher.launch(intent, null);
                    }
                });
            }
        });
        return row;
    }
}
