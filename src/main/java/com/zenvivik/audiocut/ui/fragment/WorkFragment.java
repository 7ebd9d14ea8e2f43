/*
 * Lists the user's saved edit works read from the database and drops the ones whose files are
 * gone. initData reads every EditBean through DbHelper, keeps those whose path still exists,
 * deletes the rest from the database, and hands the remainder to MusicWorkAdapter. An empty result
 * shows the flWorkNo view in place of the list. Integer events 5, 7 and 9 on the RxBus reload the
 * list at once.
 */
package com.zenvivik.audiocut.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zenvivik.audiocut.R;
import com.zenvivik.audiocut.helper.db.DbHelper;
import com.zenvivik.audiocut.helper.db.EditBean;
import com.zenvivik.audiocut.ui.adapter.MusicWorkAdapter;
import com.syrifen.liblibrary.anotate.BindLayout;
import com.syrifen.liblibrary.db.sql.Sql;
import com.syrifen.liblibrary.http.rx.RxBusCallback;
import com.syrifen.liblibrary.http.rx.RxBusInit;
import com.syrifen.liblibrary.ui.fmt.BaseFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@BindLayout(R.layout.fragment_work)
public class WorkFragment extends BaseFragment {
    private View flWorkNo;
    private RecyclerView rvMusic;
    private MusicWorkAdapter workAdapter;

    @Override
    protected void initView() {
        flWorkNo = findViewById(R.id.flWorkNo);
        rvMusic = findViewById(R.id.rvMusic);
        rvMusic.setLayoutManager(new LinearLayoutManager(mContext));
        workAdapter = new MusicWorkAdapter(mContext, null);
        rvMusic.setAdapter(workAdapter);
    }

    @Override
    protected void initClick() {
        // Unlike the local-audio list, these events reload right away with no delay.
        new RxBusInit<Integer>(Integer.class, this, new RxBusCallback<Integer>() {
            @Override
            public void onEvent(Integer integer) {
                switch (integer) {
                    case 5:
                    case 7:
                    case 9:
                        initData();
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The adapter and flWorkNo are used inside this callback, so initView must have run first.
        DbHelper.getInstance().selectAll(new Sql.SelectAllCallback<EditBean>() {
            @Override
            public void onSelected(List<EditBean> list) {
                List<EditBean> editBeans = new ArrayList<>();
                // Each record is checked on disk every time the list loads, so works removed
                // outside the app vanish from both list and database on the next reload.
                for (EditBean editBean : list) {
                    File file = new File(editBean.path);
                    if (file.exists()) {
                        editBeans.add(editBean);
                    } else {
                        // the file is gone, drop its record
                        DbHelper.getInstance().delete(editBean);
                    }
                }

                // flWorkNo is switched both ways, so it hides again once a later reload finds
                // works.
                if (editBeans.isEmpty()) {
                    flWorkNo.setVisibility(View.VISIBLE);
                } else {
                    flWorkNo.setVisibility(View.GONE);
                }
                workAdapter.setData(editBeans);
            }
        });
    }
}
