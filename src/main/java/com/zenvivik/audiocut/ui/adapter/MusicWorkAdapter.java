/*
 * Binds EditBean rows for both device media and saved works, showing the title and the duration as
 * minutes and seconds.
 */
package com.zenvivik.audiocut.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syrifen.liblibrary.adapter.recycler.OnItemClickListener;
import com.syrifen.liblibrary.adapter.recycler.RvBaseAdapter;
import com.syrifen.liblibrary.adapter.recycler.RvBaseHolder;
import com.zenvivik.audiocut.R;
import com.zenvivik.audiocut.helper.db.EditBean;

import java.util.Locale;

/**
 * Rows of audio files and works: the title and the duration as m:ss.
 */
public class MusicWorkAdapter extends RvBaseAdapter<EditBean> {

    public MusicWorkAdapter(Context context, OnItemClickListener<EditBean> itemClickListener) {
        super(context, itemClickListener);
    }

    @Override
    protected RvBaseHolder<EditBean> onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new RvBaseHolder<EditBean>(inflate(R.layout.item_title, parent)) {
            @Override
            public void bind(EditBean data, RvBaseAdapter<EditBean> adapter, int position) {
                ((TextView) itemView.findViewById(R.id.tvTitle)).setText(data.title);
                TextView tvDuration = itemView.findViewById(R.id.tvDuration);
                // Integer division drops the milliseconds: 125400 ms gives 125 s, shown as 2:05;
                // minutes don't wrap at the hour, so 3725000 ms shows 62:05.
                long seconds = data.duration / 1000;
                // Locale.US keeps plain ASCII digits whatever the device language.
                tvDuration.setText(String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60));
                // Set on every bind, since item_title is also used by FunsAdapter, which leaves
                // this view alone.
                tvDuration.setVisibility(View.VISIBLE);
            }
        };
    }
}
