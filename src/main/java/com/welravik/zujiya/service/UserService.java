package com.welravik.zujiya.service;

import cn.jpush.android.service.JCommonService;

/**
 * 极光推送通用服务
 */
public class UserService extends JCommonService {
}
