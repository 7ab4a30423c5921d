/*
 * Declares the ability-tag screen's contract: the view receives the tag description or an edit
 * success signal, and the presenter, built from a view and an AbilityTagModel, starts the fetch
 * and the edit.
 */
package com.android.speaking.main.presenter;

import com.android.speaking.base.BasePresenter;
import com.android.speaking.base.BaseView;
import com.android.speaking.bean.AbilityTagDescBean;

public interface AbilityTagContract {
    interface View extends BaseView {
        void setAbilityTagDesc(AbilityTagDescBean abilityTagDescBean);
        void editTagSuccess();
    }

    abstract class Presenter extends BasePresenter<View, AbilityTagModel> {
        public Presenter(View v, AbilityTagModel m) {
            super(v, m);
        }

        /**
         * 获取能力标签说明
         */
        public abstract void getAbilityTagDesc();

        /**
         * 修改能力标签
         * @param abilityTag
         */
        public abstract void editAbilityTag(int abilityTag);
    }
}
