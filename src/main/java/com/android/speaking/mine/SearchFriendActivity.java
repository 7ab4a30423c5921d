/*
 * Looks up a friend by the text typed into the search box. A TextWatcher enables the confirm
 * button only while the trimmed text has exactly 11 characters. A click sends the trimmed text to
 * the presenter. A successful result opens AddFriendActivity with the found user.
 */
package com.android.speaking.mine;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.speaking.R;
import com.android.speaking.base.BaseActivity;
import com.android.speaking.bean.SearchFriendBean;
import com.android.speaking.mine.presenter.SearchFriendContract;
import com.android.speaking.mine.presenter.SearchFriendModel;
import com.android.speaking.mine.presenter.SearchFriendPresenter;

public class SearchFriendActivity extends BaseActivity<SearchFriendContract.Presenter> implements SearchFriendContract.View, TextWatcher {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.bt_confirm)
    Button btConfirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("添加好友");
        // The listener is attached after super.onCreate, once etSearch is bound. The button's
        // state before the first edit therefore comes from the layout.
        etSearch.addTextChangedListener(this);
    }

    @Override
    protected SearchFriendContract.Presenter createPresenter() {
        return new SearchFriendPresenter(this, new SearchFriendModel());
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_search_friend;
    }

    @OnClick(R.id.bt_confirm)
    public void onViewClicked() {
        // The text is trimmed before searching, as the length check in afterTextChanged counts it.
        mPresenter.searchFriend(etSearch.getText().toString().trim());
    }

    @Override
    public void searchFriendSuccess(SearchFriendBean searchFriendBean) {
        // The presenter's result is passed on as-is, and this screen stays open underneath.
        AddFriendActivity.start(this, searchFriendBean);
    }

    /**
     * This callback is empty, but TextWatcher requires it.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * This callback is empty, but TextWatcher requires it; only afterTextChanged acts on edits.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * The check counts characters, not digits: " 12345678901 " trims to 11 and enables the button,
     * while 10 or 12 characters disable it.
     */
    @Override
    public void afterTextChanged(Editable s) {
        // search is only allowed once an 11-digit mobile number is entered
        btConfirm.setEnabled(s.toString().trim().length() == 11);
    }
}
