/*
 * Caches an inflated view's children by id, so each id is searched in the view tree once.
 */
package dialog;

import android.util.SparseArray;
import android.view.View;

import androidx.annotation.IdRes;

/**
 * @description: 添加view的缓存，定位view更轻松更方便
 */
public class ViewHolder {
    public View itemView;
    public SparseArray<View> views;

    public ViewHolder(View itemView) {
        this.itemView = itemView;
        this.views=new SparseArray<>();
    }

    public <T extends View> T findViewById(@IdRes int idRes){
        View view=views.get(idRes);
        if (view==null){
            view=itemView.findViewById(idRes);
            views.put(idRes,view);
        }
        // Unchecked cast, so a wrong target type fails at the caller; an id not found caches null
        // and is searched again.
        return (T) view;
    }

    public static ViewHolder of(View itemView){
        return new ViewHolder(itemView);
    }
}
