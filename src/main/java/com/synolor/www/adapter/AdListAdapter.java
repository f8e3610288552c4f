/*
 * Binds earnings rows to a RecyclerView, each row showing an item's ecpm and its created time. The
 * adapter works on the very list it was given, and addData and clearData change that list without
 * any notify call.
 */
package com.synolor.www.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.synolor.www.R;
import com.synolor.www.data.AccessItemData;

import java.util.List;

/**
 * The earnings list: a row each, with its ecpm and created time. The caller notifies the changes.
 */
public class AdListAdapter extends RecyclerView.Adapter<AdListAdapter.ViewHolder> {
    private final Context context;
    /**
     * Kept by reference, not copied, so the caller's list and this adapter change together; the
     * list must be mutable for addData and clearData.
     */
    private final List<AccessItemData> list;

    public AdListAdapter(Context context, List<AccessItemData> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Appends the rows.
     */
    public void addData(List<AccessItemData> data) {
        // getItemCount sees the new rows at once, but the view shows them only after the caller
        // notifies.
        list.addAll(data);
    }

    /**
     * Removes every row.
     */
    public void clearData() {
        list.clear();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_ad_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AccessItemData item = list.get(position);
        // For an ecpm of "30" the row reads "eCPM 30".
        holder.ecpm.setText("eCPM " + item.getEcpm());
        holder.time.setText(item.getCreated_time());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up both text views once per row, so binding only sets their text.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView ecpm;
        final TextView time;

        ViewHolder(View itemView) {
            super(itemView);
            ecpm = itemView.findViewById(R.id.tv_ecpm);
            time = itemView.findViewById(R.id.tv_time);
        }
    }
}
