/*
 * Turns a MessageCenterBean reply into the flat list shown on the message screen. getMyMessageList
 * requests the page for the current uid and, on success, builds a new list. On page 1 that list is
 * topped by up to two synthetic summary rows, one for system notices and one for praise, followed
 * by the server's friend items. Later pages carry only friend items. A failed response or a stream
 * error only shows a message, and no list is passed to the view.
 */
package com.android.speaking.mine.presenter;

import com.android.speaking.api.ApiResponse;
import com.android.speaking.api.RxSchedulers;
import com.android.speaking.bean.MessageCenterBean;
import com.android.speaking.bean.MyMessageItemBean;
import com.android.speaking.utils.AppUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class MyMessagePresenter extends MyMessageContract.Presenter {
    public MyMessagePresenter(MyMessageContract.View view, MyMessageModel model) {
        super(view, model);
    }

    @Override
    public void getMyMessageList(int page){
        getModel().getMyMessageList(AppUtils.getUid(), page)
                .compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiResponse<MessageCenterBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ApiResponse<MessageCenterBean> messageCenterBeanApiResponse) {
                        if(messageCenterBeanApiResponse.isSuccess()){
                            MessageCenterBean bean = messageCenterBeanApiResponse.getData();
                            List<MyMessageItemBean> data = new ArrayList<>();
                            if(page == 1){// 当取第一页的数据时，需要构造通知消息
                                if(bean.getKdb() != null){
                                    // 构造系统通知
                                    MyMessageItemBean systemMsg = new MyMessageItemBean();
                                    // The synthetic rows use fixed ids, -1 for the system row and
                                    // -2 for the praise row, and their MsgBean type is 1. Content
                                    // and time come from the newX entry of each summary.
                                    systemMsg.setId(-1);
                                    systemMsg.setNo_read_num(bean.getKdb().getNo_read_num());
                                    MyMessageItemBean.MsgBean msgBean = new MyMessageItemBean.MsgBean();
                                    msgBean.setContent(bean.getKdb().getNewX().getTitle());
                                    msgBean.setCreatetime(bean.getKdb().getNewX().getCreatetime());
                                    msgBean.setType(1);
                                    systemMsg.setMsg(msgBean);
                                    data.add(systemMsg);
                                }

                                // 构建点赞通知
                                if(bean.getPraise() != null){
                                    MyMessageItemBean praiseMsg = new MyMessageItemBean();
                                    praiseMsg.setId(-2);
                                    praiseMsg.setNo_read_num(bean.getPraise().getNo_read_num());
                                    MyMessageItemBean.MsgBean msgBean = new MyMessageItemBean.MsgBean();
                                    // The praise row's text is the latest liker's nickname
                                    // followed by a fixed suffix.
                                    msgBean.setContent(bean.getPraise().getNewX().getNickname() + "刚刚赞了你");
                                    msgBean.setCreatetime(bean.getPraise().getNewX().getCreatetime());
                                    msgBean.setType(1);
                                    praiseMsg.setMsg(msgBean);
                                    data.add(praiseMsg);
                                }
                            }

                            // Example: page 1 with kdb, praise and three friend items yields five
                            // rows, in the order system, praise, friends; page 2 with the same
                            // three friend items yields three rows.
                            if(bean.getFriend() != null){
                                data.addAll(bean.getFriend());
                            }
                            // isNothing comes straight from the response, so the synthetic rows
                            // never change whether paging stops.
                            getView().setMyMessageList(data, page, messageCenterBeanApiResponse.isNothing());
                        }else{
                            // Unlike the list screens that reset to an empty page on failure, this
                            // path passes no list to the view.
                            getView().onFailed(messageCenterBeanApiResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().onFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
