/*
 * Keeps a list of selected image paths and shows them in a four-column RecyclerView whose adapter
 * reads that list directly, followed by an add tile while fewer than mMaxPhoto are selected.
 * Gallery picks arrive through onActivityResult and are stored twice, as LocalMedia and as a
 * resolved path, while strings from setStringList go only into the path list. Removing a tile
 * drops its path and the first LocalMedia that resolves to the same path. Every change ends in a
 * full notifyDataSetChanged.
 */
package com.ixvera.picture.selectgvimage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.base.imageload.ImageLoader;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 选图九宫格（每行 4 格）：已选图片带删除角标，未满 maxPhoto 时最后一格是“+”。
 * 点“+”时有 OnAddClick 就交给它，否则用 PictureSelector 打开相册（结果由宿主转给 onActivityResult）。
 */
public class CustomSelectImageView extends RecyclerView {

    /**
     * Tile i shows mPaths[i], and the add tile sits at index mPaths.size().
     */
    private final List<String> mPaths = new ArrayList<>();
    private final List<LocalMedia> mLocalMedias = new ArrayList<>();
    /**
     * Defaults to 0, and onActivityResult accepts only results whose code equals it.
     */
    private int mRequestCode;
    private int mMaxPhoto = 9;
    private boolean mCamera = true;
    private OnAddClick mOnAddClick;

    public CustomSelectImageView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new GridLayoutManager(context, 4));
        setAdapter(new TileAdapter());
    }

    public void setRequestCode(int requestCode) {
        mRequestCode = requestCode;
    }

    public void setCamera(boolean camera) {
        mCamera = camera;
    }

    public void setMaxPhoto(int maxPhoto) {
        mMaxPhoto = maxPhoto;
        refresh();
    }

    public int getMaxPhoto() {
        return mMaxPhoto;
    }

    public void setOnAddClick(OnAddClick onAddClick) {
        mOnAddClick = onAddClick;
    }

    /**
     * 已选图片的路径（相册选的是本地路径，setStringList 加入的按原样保存）。
     */
    public List<String> getSelectsImageList() {
        // Returns the live list, so the caller's changes show up after the next refresh.
        return mPaths;
    }

    /**
     * 从相册选中的媒体（不含 setStringList 加入的）。
     */
    public List<LocalMedia> getLocalMedias() {
        return mLocalMedias;
    }

    public void setStringList(ArrayList<String> list) {
        // No limit is applied here; reaching or passing mMaxPhoto only hides the add tile.
        mPaths.addAll(list);
        refresh();
    }

    public void clearAll() {
        mPaths.clear();
        mLocalMedias.clear();
        refresh();
    }

    /**
     * 宿主的 onActivityResult 转进来；只收请求码与 setRequestCode 相同且成功的结果。
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != mRequestCode || resultCode != Activity.RESULT_OK) {
            return;
        }
        for (LocalMedia media : PictureSelector.obtainMultipleResult(data)) {
            mLocalMedias.add(media);
            mPaths.add(pathOf(media));
        }
        refresh();
    }

    /**
     * Prefers the compressed file, then a non-empty real path, then the plain path; remove relies
     * on this same order to match a path back to its LocalMedia.
     */
    private static String pathOf(LocalMedia media) {
        if (media.isCompressed()) {
            return media.getCompressPath();
        }
        return media.getRealPath() != null && !media.getRealPath().isEmpty() ? media.getRealPath() : media.getPath();
    }

    private void refresh() {
        getAdapter().notifyDataSetChanged();
    }

    private void onAdd() {
        if (mOnAddClick != null) {
            mOnAddClick.onAddClick();
            return;
        }
        // The context must be an Activity for this cast. maxSelectNum is what is left: mMaxPhoto 9
        // with 3 selected allows 6 more.
        PictureSelector.create((Activity) getContext())
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(mMaxPhoto - mPaths.size())
                .isCamera(mCamera)
                .forResult(mRequestCode);
    }

    /**
     * Only the first LocalMedia with an equal path is removed, and a path from setStringList
     * matches none unless a pick resolved to the same string.
     */
    private void remove(int position) {
        String path = mPaths.remove(position);
        for (int i = 0; i < mLocalMedias.size(); i++) {
            if (path.equals(pathOf(mLocalMedias.get(i)))) {
                mLocalMedias.remove(i);
                break;
            }
        }
        refresh();
    }

    public interface OnAddClick {
        void onAddClick();
    }

    /**
     * 一格：图片、右上角删除，或者“+”。宽度由网格决定，高度等于宽度。
     */
    private static class Tile extends FrameLayout {
        final ImageView image;
        final TextView delete;
        final TextView add;

        Tile(Context context) {
            super(context);
            // 4dp padding leaves a gap between tiles; the delete badge is five times that, 20dp
            // square.
            int pad = (int) (4 * getResources().getDisplayMetrics().density);
            setPadding(pad, pad, pad, pad);
            image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            add = new TextView(context);
            add.setText("+");
            add.setTextSize(32);
            add.setTextColor(Color.parseColor("#999999"));
            add.setGravity(Gravity.CENTER);
            add.setBackgroundColor(Color.parseColor("#F5F5F5"));
            addView(add, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            delete = new TextView(context);
            delete.setText("×");
            delete.setTextColor(Color.WHITE);
            delete.setGravity(Gravity.CENTER);
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(Color.parseColor("#99000000"));
            delete.setBackground(dot);
            int size = pad * 5;
            // Added after the image and the add label, so the badge draws on top of both.
            addView(delete, new LayoutParams(size, size, Gravity.TOP | Gravity.END));
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }

    private class TileAdapter extends Adapter<ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // ViewHolder is abstract, hence the empty anonymous subclass.
            return new ViewHolder(new Tile(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            Tile tile = (Tile) holder.itemView;
            boolean isAdd = position == mPaths.size();
            tile.add.setVisibility(isAdd ? View.VISIBLE : View.GONE);
            tile.image.setVisibility(isAdd ? View.GONE : View.VISIBLE);
            tile.delete.setVisibility(isAdd ? View.GONE : View.VISIBLE);
            if (isAdd) {
                tile.add.setOnClickListener(v -> onAdd());
            } else {
                ImageLoader.loadNetImage(tile.getContext(), mPaths.get(position), tile.image);
                // The position is read at click time, because earlier removals shift indexes after
                // the view was bound.
                tile.delete.setOnClickListener(v -> remove(holder.getAdapterPosition()));
            }
        }

        @Override
        public int getItemCount() {
            // For mMaxPhoto 9: no paths give 1 item (the add tile), 8 give 9, and 9 give 9 with no
            // add tile.
            return mPaths.size() < mMaxPhoto ? mPaths.size() + 1 : mPaths.size();
        }
    }
}
