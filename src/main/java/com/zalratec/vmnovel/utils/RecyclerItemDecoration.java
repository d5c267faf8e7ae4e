package com.zalratec.vmnovel.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;

public class RecyclerItemDecoration extends RecyclerView.ItemDecoration {
    private int itemSpace;//Item的间隙
    private boolean isHorizontal;//是否是横向滑动
    private int itemNum;

    /**
     * @param itemSpace  宽
     * @param layoutType Horizontal 水平布局
     */
    public RecyclerItemDecoration(int itemSpace, boolean layoutType) {
        this.itemSpace = ConvertUtils.dp2px(itemSpace);
        this.isHorizontal = layoutType;
    }

    /**
     * itemNum is set only here. The vertical branch divides by it when it is non-zero.
     */
    public RecyclerItemDecoration(int itemSpace, int num) {
        this.itemSpace = ConvertUtils.dp2px(itemSpace);
        this.itemNum = num;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (isHorizontal) {//Horizontal
            outRect.left = itemSpace;
            // Only the item matching state.getItemCount() - 1 also gets a right gap, which closes the
            // trailing edge.
            if (parent.getChildAdapterPosition(view) == state.getItemCount() - 1)
                outRect.right = itemSpace;
        } else {//加边
            outRect.bottom = itemSpace;
            int index = parent.getChildAdapterPosition(view);
            // With itemNum 3, indexes 0, 3, 6 … get no left gap, so each row starts flush.
            if (itemNum == 0 || index % itemNum == 0) {
                outRect.left = 0;
            } else {
                outRect.left = itemSpace;
            }
        }
    }
}
