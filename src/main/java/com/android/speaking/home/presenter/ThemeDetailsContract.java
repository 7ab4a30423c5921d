/*
 * Declares what the theme details screen needs. The presenter loads a theme's details and its
 * paged comments, collects the theme, and deletes or likes a comment. The view receives the
 * details, each comment page and the deleted comment. collectTheme and giveLike have no success
 * callback on the view.
 */
package com.android.speaking.home.presenter;

import com.android.speaking.base.BasePresenter;
import com.android.speaking.base.BaseView;
import com.android.speaking.bean.CommentBean;
import com.android.speaking.bean.ThemeDetailsBean;

import java.util.List;

public interface ThemeDetailsContract {

    interface View extends BaseView {
        void setThemeDetails(ThemeDetailsBean bean);
        /**
         * page echoes the requested page. isNoMoreData comes from the response, even when the
         * response reports failure; a transport error gives true.
         */
        void setCommentList(List<CommentBean> list, int page, boolean isNoMoreData);
        /**
         * Receives the same CommentBean that was passed to deleteComment, not one built from the
         * response.
         */
        void deleteCommentSuccess(CommentBean bean);
    }

    abstract class Presenter extends BasePresenter<View, ThemeDetailsModel> {

        public Presenter(View view, ThemeDetailsModel model) {
            super(view, model);
        }

        public abstract void getThemeDetails(int tid);

        public abstract void collectTheme(int tid);

        public abstract void getCommentList(int tid, int page);

        public abstract void deleteComment(CommentBean bean);

        public abstract void giveLike(CommentBean bean);
    }
}
