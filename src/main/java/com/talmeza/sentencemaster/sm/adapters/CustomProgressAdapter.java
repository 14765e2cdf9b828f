package com.talmeza.sentencemaster.sm.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talmeza.sentencemaster.sm.R;
import com.talmeza.sentencemaster.sm.helper.DateTimeFormatUtils;
import com.talmeza.sentencemaster.sm.helper.ProgressHelper;

import java.util.ArrayList;

/**
 * One row per day of progress: the date, then the day's counts as ProgressModal words them
 * ("Correct: 3  Mistake: 1" and, for series 1, "Listening: 12" on a second line).
 */
public class CustomProgressAdapter extends RecyclerView.Adapter<CustomProgressAdapter.DayViewHolder> {
    private final Context context;
    private final ArrayList<ProgressHelper.ProgressModal> data;

    public CustomProgressAdapter(Context context, ArrayList<ProgressHelper.ProgressModal> data) {
        this.context = context;
        // The list is kept by reference, not copied, so whoever changes it must notify the
        // adapter.
        this.data = data;
    }

    @Override
    public DayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent but not attached. The RecyclerView attaches rows
        // itself, and the row takes its layout params from the parent.
        View view = LayoutInflater.from(context).inflate(R.layout.custom_list_item_progress_day, parent, false);
        return new DayViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DayViewHolder holder, int position) {
        ProgressHelper.ProgressModal progressModal = data.get(position);
        holder.tvDate.setText(DateTimeFormatUtils.formatTime(progressModal.getDate()));
        holder.tvProgress.setText(getProgressText(progressModal.getProgressText(context)));
    }

    /**
     * The first two parts share a line (the second starts with its own spacing); any further part
     * goes on a line of its own. A series without progress text gets an empty row text.
     */
    private static String getProgressText(String[] parts) {
        if (parts == null) {
            return "";
        }
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < parts.length; i++) {
            // For {"Correct: 3", "  Mistake: 1", "Listening: 12"} this gives "Correct: 3  Mistake:
            // 1\nListening: 12". Nothing is put before part 1, so its own spacing separates it.
            if (i >= 2) {
                text.append("\n");
            }
            text.append(parts[i]);
        }
        return text.toString();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class DayViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvDate;
        private final TextView tvProgress;

        DayViewHolder(View itemView) {
            super(itemView);
            tvDate = itemView.findViewById(R.id.tvProgressDayDate);
            tvProgress = itemView.findViewById(R.id.tvProgressDayText);
        }
    }
}
