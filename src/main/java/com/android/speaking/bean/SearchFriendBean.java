package com.android.speaking.bean;

/**
 * Reply of friend_search: the found user's profile (same fields as UserInfoBean). It is handed
 * whole to AddFriendActivity in an Intent, which UserInfoBean's Serializable allows.
 */
public class SearchFriendBean extends UserInfoBean {
}
