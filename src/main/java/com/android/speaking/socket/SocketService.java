/*
 * Runs a background Android service that keeps one WebSocket connection to SOCKET_URL. It decodes
 * each incoming JSON frame by its type field and passes the payload on. Chat, room and praise
 * events are broadcast through UiMessageUtils under AppConstant action keys. Match events go to
 * MatchManager, and invites and friend requests open dialogs on the main thread. A heartbeat
 * runnable reposts itself every ten seconds, sending a ping or reconnecting when the client
 * reports closed; onClose restarts it at once unless onDestroy has cleared isReconnection. On the
 * init frame, the server's client_id is bound to the logged-in uid over HTTP.
 */
package com.android.speaking.socket;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.SpannableStringBuilder;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.android.speaking.R;
import com.android.speaking.api.ApiResponse;
import com.android.speaking.api.NetWorkManager;
import com.android.speaking.api.RxSchedulers;
import com.android.speaking.bean.ChatBean;
import com.android.speaking.bean.SocketDoneBean;
import com.android.speaking.bean.SocketFriendApplyBean;
import com.android.speaking.bean.SocketMatchConfirmBean;
import com.android.speaking.bean.SocketMatchSuccessBean;
import com.android.speaking.bean.SocketPraiseBean;
import com.android.speaking.bean.SocketRoomChatBean;
import com.android.speaking.constant.AppConstant;
import com.android.speaking.room.MatchManager;
import com.android.speaking.room.dialog.ReceiveFriendRequestDialog;
import com.android.speaking.utils.AppUtils;
import com.android.speaking.utils.UiThreadUtils;
import com.android.speaking.view.DialogUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UiMessageUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.URI;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.exceptions.WebsocketNotConnectedException;
import org.json.JSONException;
import org.json.JSONObject;

public class SocketService extends Service {

    /*开启websocket*/
    private static final String SOCKET_URL = System.getProperty("speaking.socket_url", "ws://203.0.113.1:8282");
    //每十秒钟发送一次心跳包
    private static final long HEART_BEAT_RATE = 10 * 1000;
    /**
     * Built by initSocketClient and set to null in onDestroy; the heartbeat treats null as a
     * signal to build a new client.
     */
    private WebSocketClient webSocketClient;
    private String heartJson;
    /**
     * Cleared only in onDestroy, before close(), so the onClose that follows does not post another
     * heartbeat.
     */
    private boolean isReconnection = true;

    /**
     * Values of the type field in server frames; a frame whose type matches none of these falls
     * through the switch in onMessage with no action.
     */
    private final String
            TYPE_INIT = "init", //websocket第一次连接过来的消息
            TYPE_CHAT = "chat", //聊天
            TYPE_FRIEND_APPLY = "friend_apply", //好友邀请提醒
            TYPE_MATCH_LOG_SUCCESS = "match_log_success", //匹配成功提示
            TYPE_MATCH_ROOM_SUCCESS = "match_room_success", //都确认匹配成功提示，拿到room_id
            TYPE_MATCH_REFUSE = "match_refuse", //取消匹配
            TYPE_ROOM_OTHER_READY = "room_ready", //正在房间等待对方确认提示
            TYPE_ROOM_OTHER_DONE = "room_done", //房间对方已操作完成点击事件提示
            TYPE_ROOM_BOTH_START = "room_start", //房间双方都开始时提示
            TYPE_ROOM_BOTH_DONE = "room_part", //房间双方都完成时提示
            TYPE_ROOM_PRAISE = "room_praise", //房间对方点赞提示
            TYPE_ROOM_CHAT = "room_chat", //房间聊天
            TYPE_ROOM_JUMP = "jump"; //房间跳转提示 当一方点击下一个练习时，另一方也跳转到下面的word_id


    @Override
    public void onCreate() {
        super.onCreate();
        // Connecting here opens the socket once per service instance, before any start command is
        // handled.
        initSocketClient();
    }

    /**
     * 初始化websocket连接
     */
    private void initSocketClient() {
        // The anonymous subclass overrides only onMessage and onClose, so open and error keep
        // MSocketClient's empty bodies. After it is built, connect() starts the handshake without
        // blocking, and the first heartbeat is posted ten seconds out.
        webSocketClient = new MSocketClient(URI.create(SOCKET_URL)) {
            @Override
            public void onMessage(String message) {
                // The library calls onMessage on its own connection thread, so every step below
                // that shows a dialog or drives MatchManager is pushed to the main thread through
                // UiThreadUtils.
                try {
                    LogUtils.d("message" + message);
                    JSONObject msg = new JSONObject(message);
                    String type = msg.optString("type");
                    JSONObject data = msg.optJSONObject("data");
                    // room_id stays 0 when the frame has no data object or no room_id key, so a
                    // bare room_ready frame is broadcast with room id 0.
                    int room_id = 0;
                    if (data != null) {
                        room_id = data.optInt("room_id");
                    }
                    switch (type) {
                        // client_id is read from the top level of the init frame, not from inside
                        // data.
                        case TYPE_INIT:
                            //初始化连接消息
                            bindUser(msg.optString("client_id"));
                            break;
                        case TYPE_CHAT:
                            //聊天
                            ChatBean chatBean = GsonUtils.fromJson(data.toString(), ChatBean.class);
                            //发送一个消息方便在聊天页面接收
                            UiMessageUtils.getInstance().send(AppConstant.FRIEND_RECEIVED_CHAT_ACTION, chatBean);
                            if (chatBean.getType() == ChatBean.TYPE_INVITE) {
                                //type == 3时，收到的是练习邀请消息，应弹窗提示
                                UiThreadUtils.runOnUiThread(() -> {
                                    showReceivePracticeInviteDialog(chatBean);
                                });
                            }
                            break;
                        case TYPE_FRIEND_APPLY:
                            //好友申请
                            SocketFriendApplyBean friendApplyBean = GsonUtils.fromJson(data.toString(), SocketFriendApplyBean.class);
                            //弹窗提示接收好友申请
                            UiThreadUtils.runOnUiThread(() -> {
                                new ReceiveFriendRequestDialog(ActivityUtils.getTopActivity(), friendApplyBean).show();
                            });
                            break;
                        case TYPE_MATCH_LOG_SUCCESS:
                            //开始匹配时提示
                            SocketMatchSuccessBean socketMatchSuccessBean = GsonUtils.fromJson(data.toString(), SocketMatchSuccessBean.class);
                            //配置匹配展示数据
                            UiThreadUtils.runOnUiThread(() -> MatchManager.getInstance().matchSuccess(socketMatchSuccessBean));
                            break;
                        case TYPE_MATCH_REFUSE:
                            //对方取消匹配时提示
                            UiThreadUtils.runOnUiThread(() -> MatchManager.getInstance().otherRefuseMatch());
                            break;
                        case TYPE_MATCH_ROOM_SUCCESS:
                            //双方都确认匹配成功时提示
                            SocketMatchConfirmBean socketMatchConfirmBean = GsonUtils.fromJson(data.toString(), SocketMatchConfirmBean.class);
                            UiThreadUtils.runOnUiThread(() -> MatchManager.getInstance().bothConfirmMatch(socketMatchConfirmBean));
                            break;
                        // The room_ready, room_done, room_start and jump notices forward only the
                        // room id, not the whole data object.
                        case TYPE_ROOM_OTHER_READY:
                            //正在房间等待对方确认提示
                            UiMessageUtils.getInstance().send(AppConstant.ROOM_OTHER_READY_ACTION, room_id);
                            break;
                        case TYPE_ROOM_OTHER_DONE:
                            //附属房间收到倒计时结束提示
                            UiMessageUtils.getInstance().send(AppConstant.ROOM_OTHER_DONE_ACTION, room_id);
                            break;
                        case TYPE_ROOM_BOTH_START:
                            //双方都开始时提示
                            UiMessageUtils.getInstance().send(AppConstant.ROOM_BOTH_START_TALK_ACTION, room_id);
                            break;
                        case TYPE_ROOM_BOTH_DONE:
                            //收到练习回答完毕提示
                            SocketDoneBean socketDoneBean = GsonUtils.fromJson(data.toString(), SocketDoneBean.class);
                            UiMessageUtils.getInstance().send(AppConstant.ROOM_BOTH_CLICK_DONE_ACTION, socketDoneBean);
                            break;
                        case TYPE_ROOM_PRAISE:
                            //房间对方点赞提示
                            SocketPraiseBean socketPraiseBean = GsonUtils.fromJson(data.toString(), SocketPraiseBean.class);
                            UiMessageUtils.getInstance().send(AppConstant.ROOM_RECEIVE_PRAISE_ACTION, socketPraiseBean);
                            break;
                        case TYPE_ROOM_CHAT:
                            //房间聊天
                            SocketRoomChatBean socketRoomChatBean = GsonUtils.fromJson(data.toString(), SocketRoomChatBean.class);
                            UiMessageUtils.getInstance().send(AppConstant.ROOM_RECEIVE_CHAT_ACTION, socketRoomChatBean);
                            break;
                        case TYPE_ROOM_JUMP:
                            //房间跳转提示
                            UiMessageUtils.getInstance().send(AppConstant.ROOM_JUMP_ACTION, room_id);
                            break;
                    }
                } catch (JSONException e) {
                    // Only JSON parse errors are caught here; a frame whose text is not valid JSON
                    // is printed and dropped.
                    e.printStackTrace();
                }
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
                super.onClose(code, reason, remote);
                // A close triggered by onDestroy skips this because isReconnection is already
                // false. Otherwise any pending heartbeat is removed and one is posted with no
                // delay, so reconnection starts at once instead of after up to ten seconds.
                if (isReconnection) {
                    //断开连接之后需要重新进行连接。
                    UiThreadUtils.removeCallbacks(heartBeatRunnable);
                    //需要重新连接
                    UiThreadUtils.postDelayed(heartBeatRunnable, 0);

                }
            }
        };
        // 在客户端自己的线程里握手，不阻塞主线程
        webSocketClient.connect();
        //异步的方式去发送心跳包；
        UiThreadUtils.postDelayed(heartBeatRunnable, HEART_BEAT_RATE);

    }

    /**
     * 绑定用户和client_id
     */
    private void bindUser(String clientId) {
        // Sends the client_id from the init frame together with the stored uid. Every observer
        // callback is empty, so the response and any error are discarded.
        NetWorkManager.getRequest()
                .bindUser(clientId, AppUtils.getUid())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<ApiResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ApiResponse response) {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    //发送心跳包的Runnable
    private Runnable heartBeatRunnable = new Runnable() {
        @Override
        public void run() {
            // reconnectBlocking waits for the handshake to finish, so the network work runs on a
            // fresh thread rather than on the thread the runnable was posted to.
            if (webSocketClient == null) {
                // The field is nulled in onDestroy; rebuilding here creates a new client, which
                // also posts its own first heartbeat.
                initSocketClient();
            } else {
                new Thread() {
                    @Override
                    public void run() {
                        try {
                            // Checked again because onDestroy may null the field between the outer
                            // check and this thread running.
                            if (webSocketClient != null) {
                                // A closed client is reopened to the same URI, while an open one
                                // receives the ping frame.
                                if (webSocketClient.isClosed()) {
                                    webSocketClient.reconnectBlocking();
                                } else {
                                    webSocketClient.send("{\"type\":\"ping\"}");
                                }
                            }
                        } catch (InterruptedException | WebsocketNotConnectedException e) {
                            // Sending while the client is still connecting but not yet open throws
                            // WebsocketNotConnectedException; the ping is simply skipped until the
                            // next tick.
                            e.printStackTrace();
                        }
                    }
                }.start();
            }
            // Reposted on every run, so the heartbeat keeps firing every ten seconds until
            // onDestroy removes it.
            UiThreadUtils.postDelayed(heartBeatRunnable, HEART_BEAT_RATE);
        }
    };


    /**
     * 收到练习消息，弹窗提示
     */
    private void showReceivePracticeInviteDialog(ChatBean chatBean) {
        // SpanUtils colors the most recently appended piece, so only the nickname and the theme
        // title get c_f74e0d; the rest keeps the default color.
        SpannableStringBuilder builder = new SpanUtils()
                .append("您的好友")
                .append(chatBean.getUser().getNickname())
                .setForegroundColor(ContextCompat.getColor(this, R.color.c_f74e0d))
                .append("邀请你\n练习")
                .append(String.format("《%s》", chatBean.getTheme_title()))
                .setForegroundColor(ContextCompat.getColor(this, R.color.c_f74e0d))
                .append("主题")
                .create();

        // The top activity must be an AppCompatActivity for this cast. The confirm handler accepts
        // the invite, while the ignore button has no listener.
        DialogUtils.showCustomDialog((AppCompatActivity) ActivityUtils.getTopActivity(), "练习邀请",
                builder,
                "同意", "忽略", true,
                (baseDialog, v) -> {
                    // For invite chats, content carries the word id as text and must parse as an
                    // int, e.g. "42" becomes wordId 42; parseInt throws on non-numeric content.
                    agreeInvite(chatBean.getUser().getId(), Integer.parseInt(chatBean.getContent()));
                    return false;
                }, null, null);
    }

    /**
     * 同意练习邀请
     *
     * @param userId 发起人ID
     * @param wordId 主题ID
     */
    private void agreeInvite(int userId, int wordId) {
        // A successful response shows an acceptance toast, otherwise the server's msg is shown; a
        // request error shows the exception message.
        NetWorkManager.getRequest()
                .agreePracticeInvite(AppUtils.getUid(), userId, wordId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(response -> {
                    ToastUtils.showShort(response.isSuccess() ? "已同意邀请" : response.getMsg());
                }, error -> {
                    ToastUtils.showShort(error.getMessage());
                });
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null makes this a start-only service that clients cannot bind to.
        return null;
    }

    @Override
    public void onDestroy() {
        // The heartbeat is removed first so it cannot rebuild the client after teardown, and the
        // field is nulled in finally even if close throws.
        super.onDestroy();
        try {
            UiThreadUtils.removeCallbacks(heartBeatRunnable);
            if (webSocketClient != null) {
                isReconnection = false;
                webSocketClient.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            webSocketClient = null;
        }
    }
}
