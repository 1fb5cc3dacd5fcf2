package com.mirino.libbecommoncollage.activity;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of a collage editor screen: builds its view through initData, initViews and initEvents,
 * and hands out the finished picture through getResultBitmap.
 */
public abstract class CollageFragment extends Fragment {

    public interface BitmapCallback {
        void onBitmapReady(Bitmap bitmap);
    }

    private ViewGroup container;
    private View contentView;
    private ProgressDialog loading;

    protected abstract void initData();

    protected abstract void initViews();

    protected abstract void initEvents();

    public abstract void getResultBitmap(BitmapCallback callback);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.container = container;
        initData();
        if (getActivity() == null || getActivity().isFinishing()) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            return contentView;
        }
        initViews();
        initEvents();
        return contentView;
    }

    protected void setContentLayout(int layoutRes) {
        contentView = LayoutInflater.from(getContext()).inflate(layoutRes, container, false);
    }

    protected View findView(int id) {
        return contentView.findViewById(id);
    }

    protected void exit() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    protected void showLoading() {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loading == null && getActivity() != null && !getActivity().isFinishing()) {
                    loading = ProgressDialog.show(getActivity(), null, null, true, false);
                }
            }
        });
    }

    protected void hideLoading() {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loading != null) {
                    loading.dismiss();
                    loading = null;
                }
            }
        });
    }

    public boolean onBackPressed() {
        return false;
    }

    /** True once the collage view exists, so the picture can be saved. */
    public boolean isReady() {
        return contentView != null;
    }
}
