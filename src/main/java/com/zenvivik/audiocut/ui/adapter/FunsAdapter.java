/*
 * Binds each FunsModel to an item_title row that shows only its title; taps go to the listener
 * given to the base adapter.
 */
package com.zenvivik.audiocut.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syrifen.liblibrary.adapter.recycler.OnItemClickListener;
import com.syrifen.liblibrary.adapter.recycler.RvBaseAdapter;
import com.syrifen.liblibrary.adapter.recycler.RvBaseHolder;
import com.zenvivik.audiocut.R;
import com.zenvivik.audiocut.ui.model.FunsModel;

/**
 * The home page's rows: a feature's title.
 */
public class FunsAdapter extends RvBaseAdapter<FunsModel> {

    public FunsAdapter(Context context, OnItemClickListener<FunsModel> itemClickListener) {
        super(context, itemClickListener);
    }

    @Override
    protected RvBaseHolder<FunsModel> onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Shares item_title with MusicWorkAdapter but never touches tvDuration, so that view keeps
        // the layout's own visibility.
        return new RvBaseHolder<FunsModel>(inflate(R.layout.item_title, parent)) {
            @Override
            public void bind(FunsModel data, RvBaseAdapter<FunsModel> adapter, int position) {
                ((TextView) itemView.findViewById(R.id.tvTitle)).setText(data.title);
            }
        };
    }
}
