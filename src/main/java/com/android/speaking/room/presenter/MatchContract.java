/*
 * Describes the match flow: starting and cancelling a search, then confirming or refusing a found
 * match by id. Start and cancel have their own failure callbacks, while confirm and refuse report
 * failures through the shared onFailed.
 */
package com.android.speaking.room.presenter;

import com.android.speaking.base.BasePresenter;
import com.android.speaking.base.BaseView;

public interface MatchContract {
    interface View extends BaseView {
        void startMatchSuccess();

        void startMatchFailed(String msg);

        void cancelMatchSuccess();

        void cancelMatchFailed(String msg);

        void onConfirmSuccess();

        void onRefuseSuccess();
    }

    abstract class Presenter extends BasePresenter<View, MatchModel> {

        public Presenter(View mView, MatchModel mModel) {
            super(mView, mModel);
        }

        /**
         * themeId is boxed, so null is allowed and passed through unchanged.
         */
        public abstract void startMatch(Integer themeId);

        /**
         * Takes no arguments, because the implementation supplies the user id.
         */
        public abstract void cancelMatch();

        public abstract void confirmMatch(int matchId);

        public abstract void refuseMatch(int matchId);
    }
}
