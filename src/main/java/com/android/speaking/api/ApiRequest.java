/*
 * Declares the app's HTTP endpoints as a Retrofit interface. Each method maps to a path under HOST
 * and returns an RxJava Observable, which sends the request only when something subscribes to it.
 * Most calls are form-encoded POSTs: their @Field arguments become the request body. Most replies
 * are parsed into ApiResponse, typed by its generic argument, but getRankList and getQQUserInfo
 * map the whole body straight into their own bean. Uploads go as a single multipart part, and the
 * QQ call uses query parameters on an absolute URL instead of HOST.
 */
package com.android.speaking.api;

import com.android.speaking.BuildConfig;
import com.android.speaking.bean.AbilityTagDescBean;
import com.android.speaking.bean.AdvBean;
import com.android.speaking.bean.BannerItemBean;
import com.android.speaking.bean.ChatBean;
import com.android.speaking.bean.CommentBean;
import com.android.speaking.bean.FriendApplyItemBean;
import com.android.speaking.bean.FriendBean;
import com.android.speaking.bean.MessageCenterBean;
import com.android.speaking.bean.NotesBean;
import com.android.speaking.bean.OfficialMessageBean;
import com.android.speaking.bean.PraiseItemBean;
import com.android.speaking.bean.QQUserInfoBean;
import com.android.speaking.bean.RankResponseBean;
import com.android.speaking.bean.SearchFriendBean;
import com.android.speaking.bean.ThemeBean;
import com.android.speaking.bean.ThemeDetailsBean;
import com.android.speaking.bean.ThirdLoginBean;
import com.android.speaking.bean.TitleLevelBean;
import com.android.speaking.bean.UploadBean;
import com.android.speaking.bean.UserInfoBean;
import com.android.speaking.bean.VideoBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface ApiRequest {

    /**
     * Base URL for every relative path below. Retrofit accepts it only because it ends with "/". A
     * path without a leading slash resolves under it, so "send_code" becomes
     * .../index.php/send_code.
     */
    String HOST = BuildConfig.HOST_URL;

    /** 发送验证码 */
    @FormUrlEncoded
    @POST("send_code")
    Observable<ApiResponse> getCode(@Field("mobile") String mobile);

    /** 绑定手机号 */
    @FormUrlEncoded
    @POST("bind_mobile")
    Observable<ApiResponse<UserInfoBean>> bindMobile(@Field("mobile") String mobile, @Field("captcha") String captcha);

    /**
     * 编辑用户
     */
    @FormUrlEncoded
    @POST("edit_user")
    Observable<ApiResponse> editUserInfo(@Field("uid") int uid, @Field("level") Integer level, @Field("image") String image, @Field("nickname") String nickname, @Field("gender") Integer gender);


    /** 获取用户信息 */
    @FormUrlEncoded
    @POST("user_info")
    Observable<ApiResponse<UserInfoBean>> getUserInfo(@Field("uid") int uid, @Field("from_uid") Integer from_uid);

    /** 主页轮播图 */
    @GET("home_image_list")
    Observable<ApiResponse<List<BannerItemBean>>> getBannerList();

    /**
     * 话题列表
     */
    @FormUrlEncoded
    @POST("theme_list")
    Observable<ApiResponse<List<ThemeBean>>> getThemeList(@Field("is_rec") int is_rec, @Field("uid") int uid, @Field("type") String type, @Field("page") int page);

    /** 开始匹配 */
    @FormUrlEncoded
    @POST("random_match")
    Observable<ApiResponse> startMatch(@Field("uid") int uid, @Field("theme_id") Integer theme_id);

    /** 确认匹配 */
    @FormUrlEncoded
    @POST("match_confirm")
    Observable<ApiResponse> confirmMatch(@Field("uid") int uid, @Field("match_id") int match_id);

    /** 拒绝匹配 */
    @FormUrlEncoded
    @POST("match_refuse")
    Observable<ApiResponse> refuseMatch(@Field("uid") int uid, @Field("match_id") int match_id);

    /** 取消匹配 */
    @FormUrlEncoded
    @POST("match_cancel")
    Observable<ApiResponse> cancelMatch(@Field("uid") int uid);

    /**
     * 话题详情
     */
    @FormUrlEncoded
    @POST("theme_detail")
    Observable<ApiResponse<ThemeDetailsBean>> getThemeDetails(@Field("uid") int uid, @Field("theme_id") int theme_id, @Field("room_id") Integer room_id);

    /**
     * 点赞
     */
    @FormUrlEncoded
    @POST("praise")
    Observable<ApiResponse<Void>> giveLike(@Field("uid") int uid, @Field("from_uid") int from_uid, @Field("type") int type, @Field("room_id") Integer room_id, @Field("comment_id") Integer comment_id);

    /**
     * 收藏话题
     */
    @FormUrlEncoded
    @POST("collect")
    Observable<ApiResponse> collectTheme(@Field("uid") int uid, @Field("theme_id") int theme_id);

    /**
     * 发送评论
     *
     * @param content  评论内容
     */
    @FormUrlEncoded
    @POST("comment_add")
    Observable<ApiResponse<CommentBean>> sendComment(@Field("uid") int uid, @Field("content") String content, @Field("theme_id") int theme_id);

    /**
     * 查看评论列表
     */
    @FormUrlEncoded
    @POST("comment_list")
    Observable<ApiResponse<List<CommentBean>>> getCommentList(@Field("uid") int uid, @Field("theme_id") int theme_id, @Field("page") int page);

    /**
     * Posts client_id and uid as form fields to bind_uid. client_id is a String sent as given: an
     * empty string is sent as an empty field, while a null one is left out of the body by
     * Retrofit. The reply is read as an untyped ApiResponse, so nothing beyond the response itself
     * is parsed.
     */
    @FormUrlEncoded
    @POST("bind_uid")
    Observable<ApiResponse> bindUser(@Field("client_id") String client_id, @Field("uid") int uid);

    /**
     * Posts uid and room_id to jump. Both are primitive ints, so both fields are always in the
     * body, and the reply is an untyped ApiResponse.
     */
    @FormUrlEncoded
    @POST("jump")
    Observable<ApiResponse> jump(@Field("uid") int uid, @Field("room_id") int room_id);

    /**
     * Takes the same uid, type and content fields as sendChatMessage, but is keyed by room_id
     * instead of friend_uid and posts to room_chat. sendChatMessage documents type as 0 for text
     * and 1 for image, and here it is the same int field. The reply is parsed into a ChatBean, so
     * callers can use the stored message the server returns.
     */
    @FormUrlEncoded
    @POST("room_chat")
    Observable<ApiResponse<ChatBean>> sendChatInRoom(@Field("uid") int uid, @Field("room_id") int room_id, @Field("type") int type, @Field("content") String content);

    /** 房间准备就绪，开始对话 */
    @FormUrlEncoded
    @POST("room_ready")
    Observable<ApiResponse> startTalk(@Field("uid") int uid, @Field("room_id") int room_id);

    /**
     * 排行榜
     * group：类型 综合：all 初级：start
     * type：类型 日榜：day 周榜：week 月榜：month
     */
    @FormUrlEncoded
    @POST("chart_list")
    Observable<RankResponseBean> getRankList(@Field("uid") int uid, @Field("type") String type, @Field("group") String group);

    /** 完成练习任务 */
    @FormUrlEncoded
    @POST("room_next")
    Observable<ApiResponse> taskDone(@Field("uid") int uid, @Field("room_id") int room_id, @Field("part") int part);

    /** 用户协议 */
    @POST("xieyi")
    Observable<ApiResponse<String>> getUserAgreement();

    /** 隐私协议 */
    @POST("privacy_agreement")
    Observable<ApiResponse<String>> getPrivacyAgreement();

    /** 注册协议 */
    @POST("register_rule")
    Observable<ApiResponse<String>> getRegisterAgreement();

    /** 关于我们 */
    @POST("about")
    Observable<ApiResponse<String>> getAboutUs();

    /** 广告 */
    @POST("xuanchuan")
    Observable<ApiResponse<AdvBean>> getAdvInfo();

    /** 第三方登录 */
    @FormUrlEncoded
    @POST("third_login")
    Observable<ApiResponse<ThirdLoginBean>> thirdLogin(@Field("platform") String platform, @Field("code") String code, @Field("qq_json") String qq_json);

    /** 第三方登录绑定手机号 */
    @FormUrlEncoded
    @POST("third_bind_mobile")
    Observable<ApiResponse<UserInfoBean>> thirdBindMobile(@Field("mobile") String mobile, @Field("uid") String uid, @Field("captcha") String captcha);

    /** 更换手机号 */
    @FormUrlEncoded
    @POST("change_mobile")
    Observable<ApiResponse> updateMobile(@Field("mobile") String mobile, @Field("uid") int uid, @Field("captcha") String captcha);

    /** 反馈 */
    @FormUrlEncoded
    @POST("feedback")
    Observable<ApiResponse> feedback(@Field("uid") int uid, @Field("content") String content);

    /**
     * type is a String posted unchanged, so the accepted values live only in the callers and on
     * the server. The reply is a list of FriendBean, the same element type that
     * getCanInviteFriendList returns.
     */
    @FormUrlEncoded
    @POST("friend_list")
    Observable<ApiResponse<List<FriendBean>>> getFriendList(@Field("uid") int uid, @Field("type") String type);

    /**
     * Posts to friend_confirm with the accepting uid, the inviting friend_uid and the theme_id,
     * all required ints. It is a separate endpoint from confirmMatch, which keys on match_id
     * instead.
     */
    @FormUrlEncoded
    @POST("friend_confirm")
    Observable<ApiResponse> agreePracticeInvite(@Field("uid") int uid, @Field("friend_uid") int friend_uid, @Field("theme_id") int theme_id);

    /**
     * Fetches a signature for uid. The payload is the bare String inside ApiResponse, with no bean
     * around it.
     */
    @FormUrlEncoded
    @POST("userSig")
    Observable<ApiResponse<String>> getUserSig(@Field("uid") int uid);

    /**
     * 好友聊天
     *
     * @param type 类型 0文字 1图片
     */
    @FormUrlEncoded
    @POST("friend_chat")
    Observable<ApiResponse<ChatBean>> sendChatMessage(@Field("uid") int uid, @Field("friend_uid") int friend_uid, @Field("type") int type, @Field("content") String content);

    /**
     * 消息中心
     */
    @FormUrlEncoded
    @POST("friend_msg_all")
    Observable<ApiResponse<MessageCenterBean>> getMyMessageList(@Field("uid") int uid, @Field("page") int page);

    /**
     * 点赞轨迹
     */
    @FormUrlEncoded
    @POST("praise_list")
    Observable<ApiResponse<List<PraiseItemBean>>> getPraiseList(@Field("uid") int uid, @Field("page") int page);

    /**
     * 好友申请列表
     */
    @FormUrlEncoded
    @POST("friend_apply_list")
    Observable<ApiResponse<List<FriendApplyItemBean>>> getFriendApplyList(@Field("uid") int uid, @Field("page") int page);

    /**
     * 处理好友申请
     *
     * @param type 1同意2拒绝
     */
    @FormUrlEncoded
    @POST("friend_apply_act")
    Observable<ApiResponse> processFriendApply(@Field("uid") int uid, @Field("apply_id") int apply_id, @Field("type") int type);

    /**
     * 官方消息列表
     */
    @FormUrlEncoded
    @POST("kdb_list")
    Observable<ApiResponse<List<OfficialMessageBean>>> getOfficialMsgList(@Field("uid") int uid, @Field("page") int page);

    /**
     * 根据uid或者手机号搜索好友
     */
    @FormUrlEncoded
    @POST("friend_search")
    Observable<ApiResponse<SearchFriendBean>> searchFriend(@Field("uid") int uid, @Field("mobile") String mobile);

    /**
     * 发送好友申请
     */
    @FormUrlEncoded
    @POST("friend_apply")
    Observable<ApiResponse> applyFriend(@Field("uid") int uid, @Field("from_uid") int from_uid);

    /**
     * 删除好友
     */
    @FormUrlEncoded
    @POST("friend_del")
    Observable<ApiResponse> deleteFriend(@Field("uid") int uid, @Field("friend_uid") int friend_uid);

    /**
     * 能力标签说明
     */
    @POST("level_desc")
    Observable<ApiResponse<AbilityTagDescBean>> getAbilityTagDesc();

    /**
     * 称号等级列表
     */
    @GET("rank_list")
    Observable<ApiResponse<List<TitleLevelBean>>> getTitleLevelList();

    /** 文件上传 */
    @Multipart
    @POST("upload")
    Observable<ApiResponse<UploadBean>> uploadFile(@Part MultipartBody.Part file);

    /**
     * 删除评论
     */
    @FormUrlEncoded
    @POST("comment_del")
    Observable<ApiResponse> deleteComment(@Field("uid") int uid, @Field("id") int id);

    /**
     * 获取聊天记录
     */
    @FormUrlEncoded
    @POST("friend_msg_list")
    Observable<ApiResponse<List<ChatBean>>> getChatRecordList(@Field("uid") int uid, @Field("friend_uid") int friend_uid, @Field("page") int page);

    /**
     * 视频信息
     */
    @POST("video")
    Observable<ApiResponse<VideoBean>> getVideoInfo();

    /**
     * 清除聊天记录
     */
    @FormUrlEncoded
    @POST("friend_msg_empty")
    Observable<ApiResponse> clearChatRecord(@Field("uid") int uid, @Field("friend_uid") int friend_uid);

    /**
     * 删除历史记录
     */
    @FormUrlEncoded
    @POST("history_del")
    Observable<ApiResponse> deleteHistory(@Field("uid") int uid, @Field("history_id") int history_id);

    /**
     * 获取未读消息数
     */
    @FormUrlEncoded
    @POST("no_read_num")
    Observable<ApiResponse<Integer>> getUnreadMessageCount(@Field("uid") int uid);

    /**
     * 获取能邀请好友练习列表
     */
    @FormUrlEncoded
    @POST("can_friend_list")
    Observable<ApiResponse<List<FriendBean>>> getCanInviteFriendList(@Field("uid") int uid, @Field("theme_id") int theme_id);

    /**
     * 创建笔记
     */
    @FormUrlEncoded
    @POST("note_add")
    Observable<ApiResponse<Void>> createNotes(@Field("uid") int uid, @Field("content") String content);

    /**
     * 编辑笔记
     */
    @FormUrlEncoded
    @POST("note_edit")
    Observable<ApiResponse<Void>> editNotes(@Field("id") int id, @Field("content") String content, @Field("uid") int uid);

    /**
     * 删除笔记
     */
    @FormUrlEncoded
    @POST("note_del")
    Observable<ApiResponse<Void>> deleteNotes(@Field("id") int id, @Field("uid") int uid);

    /**
     * 笔记列表
     */
    @FormUrlEncoded
    @POST("note_list")
    Observable<ApiResponse<List<NotesBean>>> getNotesList(@Field("uid") int uid, @Field("page") int page);

    @GET("https://graph.qq.com/user/get_user_info")
    Observable<QQUserInfoBean> getQQUserInfo(@Query("access_token") String access_token, @Query("oauth_consumer_key") String oauth_consumer_key, @Query("openid") String openid);

}
