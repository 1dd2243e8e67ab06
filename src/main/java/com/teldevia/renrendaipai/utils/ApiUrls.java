/*
 * Holds the absolute URL strings the app uses for backend data endpoints, web pages and a few
 * images and a video, as public static String fields that callers read directly, with no methods
 * in between. Callers build a request by taking a field and adding to its tail, so the tail of
 * each string sets the joining rule: after '?channel=android' add '&key=value', after a trailing
 * '&' add 'key=value', after a trailing '=' add only the value, and after no query add '?'. Fields
 * are initialised in the order written, which lets the alias block near the end copy values from
 * fields above it. Some fields are final compile-time constants, while the rest are plain statics
 * that any class can reassign at runtime.
 */
package com.teldevia.renrendaipai.utils;

/**
 * 接口数据
 */
public class ApiUrls {
    /**
     * Payment endpoints start here, and this one ends in '?channel=android', so a caller adds
     * further parameters with a leading '&', giving for example
     * '...genPayData.do?channel=android&key=value'.
     */
    public static String genPayDataUrl = "https://m.app-host.example//carTrade/genPayData.do?channel=android";//生成支付数据
    public static String toPayUrl = "https://m.app-host.example//payment/toPay.do?channel=android";//去支付
    /**
     * Unlike its neighbours, this string already ends in '&', so callers add 'key=value' directly.
     * Putting another '&' in front would give '&&' in the query, so the joining rule must follow
     * the string's own tail whenever a field is edited.
     */
    public static String payZeroUrl = "https://m.app-host.example//payment/payZero.do?channel=android&";//0元支付
    /**
     * Both app-pay strings share the trailing '&' of payZeroUrl, so parameters are appended the
     * same way for all three. Removing the '&' here would glue the first added key onto the
     * channel value: 'channel=android' plus 'key=1' would become 'channel=androidkey=1'.
     */
    public static String wechatAppPayUrl = "https://m.app-host.example//wxpay/appPay.do?channel=android&";//微信app支付
    public static String alipayAppPayUrl = "https://m.app-host.example//mobi/v1/alipay/app/pay.do?channel=android&";//支付宝app支付
    /**
     * Sits under the 'mobi/v1' prefix, as do alipayAppPayUrl, signUrlReturnUrl, bindBankUrl and
     * several login calls further down. The prefix is part of each literal, so moving an endpoint
     * between prefixes means editing the whole string.
     */
    public static String paymentDataUrl = "https://m.app-host.example//mobi/v1/llpay/paymentData.do?channel=android";//连连支付
    public static String payCouponListUrl = "https://m.app-host.example//coupon/payCouponList.do?channel=android";//优惠券列表
    /**
     * This path has no '.do' suffix, while most paths carry one. The suffix is part of the literal
     * that is sent, so it is kept exactly as written rather than normalised.
     */
    public static String addBidApplyTimeUrl = "https://m.app-host.example//bid/addBidApplyTime?channel=android";//添加竞拍申请时间
    public static String paymentUrl = "https://m.app-host.example//payment/payment.do?channel=android";//支付
    public static String paymentAdvanceUrl = "https://m.app-host.example//payment/paymentAdvance.do?channel=android";//预付款
    public static String checkPayUrl = "https://m.app-host.example//llpay/finance/checkPay.do?channel=android";//检查支付结果
    /**
     * Also read as signReturnUrl in the alias block, which copies this value once during class
     * initialisation. Reassigning this field later leaves signReturnUrl holding the old string.
     */
    public static String signUrlReturnUrl = "https://m.app-host.example//mobi/v1/llpay/signUrlReturn?channel=android";//签约返回


    /**
     * This field and the six after it live under the 'activity' path and keep the channel
     * parameter, so the '&' joining rule applies to each.
     */
    public static String canShareCheckUrl = "https://m.app-host.example//activity/hasCanShare.do?channel=android";//检查是否可以去分享
    public static String shareSuccessUrl = "https://m.app-host.example//activity/shareSuccess.do?channel=android";//分享成功
    public static String getShareOrderUrl = "https://m.app-host.example//activity/getShareOrder.do?channel=android";//获取等待分享的订单号
    public static String unshownRedPacketUrl = "https://m.app-host.example//activity/queryUnShowHongbao.do?channel=android";//查询未查看过的红包
    public static String redPacketShownUrl = "https://m.app-host.example//activity/hongbaoShowed.do?channel=android";//红包已查看
    public static String cancelShowRedPacketUrl = "https://m.app-host.example//activity/cancelShowHongbao.do?channel=android";//取消显示红包
    public static String cancelShareUrl = "https://m.app-host.example//activity/cancelShare.do?channel=android";//取消分享
    /**
     * Among the sharing endpoints, this is the only one whose query has no channel parameter. Its
     * query already holds one fixed value, so callers still add more with '&'. The alias
     * annualShareSuccessUrl copies it at class initialisation.
     */
    public static String annualBulletinShareSuccessUrl = "https://m.app-host.example//annualBulletinUser/shareSuccess.do?year=2019";//年度报告分享成功
    public static String checkShareOrderUrl = "https://m.app-host.example//shareOrder/checkShareOrder.do?channel=android";//检查晒单

    public static String appraiseListPageUrl = "https://m.app-host.example//agent/appraiseListPage.do?channel=android";//获取评论列表
    public static String appraiseNewListPageUrl = "https://m.app-host.example//agent/appraiseNewListPage.do?channel=android";//获取新评论列表
    public static String updateLikeNumberUrl = "https://m.app-host.example//agent/updateLikeNumber.do?channel=android";//点赞
    /**
     * This is the first 'static final' field. A final String set from a literal is a compile-time
     * constant, so classes that read it get the text copied into their own compiled code, and an
     * edit reaches them only after they are recompiled. The plain static fields around it are read
     * at runtime and, being public, can be reassigned by any class.
     */
    public static final String favorableRateUrl = "https://m.app-host.example//agent/getAppraisesFavorableRate?channel=android";//获取评论好评率
    public static String appraiseUrl = "https://m.app-host.example//agent/appraise.do?channel=android";//评价
    public static final String couponPopupUrl = "https://m.app-host.example/coupon/couponPopup?channel=android";//优惠券弹窗
    public static final String userTieredValidUrl = "https://m.app-host.example//packageCompensate/getUserTieredValid.do?channel=android";//抢位是否有效
    public static final String addUserTieredValidUrl = "https://m.app-host.example//packageCompensate/addUserTieredValid.do?channel=android";//参加抢位活动
    public static final String getVideoUrl = "https://m.app-host.example//mediaCenter/getVideo?channel=android";//获取视频
    /**
     * Points straight at a media file on a separate host and carries no query, so it is used as
     * given, and a parameter would need '?'. getVideoUrl above it is a backend call on the main
     * host, not the file itself.
     */
    public static final String videoUrl = "https://cdnr.app-host.example/llw.mp4";//视频链接
    /**
     * Addresses ending in '.jsp' are web pages, not data endpoints. This one has no query, so any
     * parameter must be joined with '?' rather than '&'.
     */
    public static final String rrdpStrengthPageUrl = "https://m.app-host.example//pages/common/rrdpstrength.jsp";//平台实力
    /**
     * The query pairs the channel with a second fixed parameter, and callers add others with '&'.
     * Because the field is non-final, it can be reassigned at runtime, and every reader then sees
     * the new string.
     */
    public static String privacyPolicyPageUrl = "https://m.app-host.example//pages/common/privacyPolicy.jsp?channel=android&mask=false";//隐私 协议
    public static final String queryParameterUrl = "https://m.app-host.example//parameter/queryParameter.do?channel=android";//认证 参数
    public static final String queryLoginTypeUrl = "https://m.app-host.example//parameter/queryLoginType.do?channel=android";//登录方式 参数
    public static final String queryBidDataUrl = "https://m.app-host.example//gp/queryBidData.do?channel=android";//查档 参数
    public static final String newBidSendSmsUrl = "https://m.app-host.example//gp/newBidSendSms.do?channel=android";//发送短信
    public static final String exclusiveCustomerUrl = "https://m.app-host.example//user/getExclusiveCustomer.do?channel=android";//获取专属客服
    public static final String problemListUrl = "https://m.app-host.example//problem/queryProblemList.do?channel=android";//问题列表
    public static final String queryUploadTypeUrl = "https://m.app-host.example//parameter/queryUploadType.do?channel=android";//拍摄类型  参数
    public static final String recogniseOcrUrl = "https://m.app-host.example//ocr/recogniseOCR.do?channel=android";//上传图片识别
    public static final String addRegistrationUrl = "https://m.app-host.example//registration/addRegistration.do?channel=android";//上传资料
    public static final String addDeviceUrl = "https://m.app-host.example//appDevice/addDevice.do?channel=android";//添加设备
    public static final String bookOrderListUrl = "https://m.app-host.example//order/queryBookOrderList.do?channel=android";//预约列表
    public static final String applyListUrl = "https://m.app-host.example//apply/getApplyList.do?channel=android";//申请列表
    public static final String userDiscountRecordsUrl = "https://m.app-host.example//order/queryUserDiscountRecords.do?channel=android";//申请折扣记录列表
    /**
     * Holds the same text as agentPackageInfoUrl and agentPackageDetailUrl further down. The
     * aliases PACKAGE_CONFIRM_URL, packageInfo and packageOrderInfo copy agentPackageInfoUrl.
     * Because these are separate fields, a path change must be made to each literal, or callers
     * will split across two addresses.
     */
    public static final String agentPackageSummaryUrl = "https://m.app-host.example//agent/agentPackageInfo.do?channel=android";//套餐信息
    public static final String discountPackageListUrl = "https://m.app-host.example//agent/discountPackageList.do?channel=android";//获取折扣套餐列表
    public static final String bargainActivityByPackageUrl = "https://m.app-host.example//activitybargain/queryActivityBargainByPackageId.do?channel=android";//查询套餐砍价活动
    public static final String packageDiscountInfoUrl = "https://m.app-host.example//agent/agentPackageDiscountInfo.do?channel=android";//获取套餐折扣信息
    /**
     * Uses a different path root from its neighbours and only one slash after the host, so it
     * shares no common prefix with them and must be edited on its own.
     */
    public static final String dataCollectionUploadUrl = "https://m.app-host.example/data-collection/dataCollection/upload?channel=android";//数据采集上传
    public static final String userMaintenanceUrl = "https://m.app-host.example//order/queryUserMaintenance.do?channel=android";//获取用户维护列表
    public static final String comprehensiveScoreUrl = "https://m.app-host.example//successRate/getComprehensiveScore?channel=android";//获取综合评分列表
    public static final String packageAiRateUrl = "https://m.app-host.example//successRate/packageAiRateNow?channel=android";//套餐AI成功率
    public static final String aiRecommendedPackageUrl = "https://m.app-host.example//agent/aiRecommendedPackage?channel=android";//AI推荐
    /**
     * Shares its description with packageRecommendUrl but points at a different path, so the two
     * fields are not interchangeable.
     */
    public static final String agentPackageQueryUrl = "https://m.app-host.example//agentPackage/queryAgentPackageList.do?channel=android";//智能选套
    public static final String addVisitUrl = "https://m.app-host.example//visit/addVisit.do?channel=android";//visit
    public static String couponCountUrl = "https://m.app-host.example//coupon/couponCount.do?channel=android";//优惠券数量
    public static String couponListUrl = "https://m.app-host.example//coupon/couponList.do?channel=android";//优惠券列表
    public static String queryCouponListUrl = "https://m.app-host.example//coupon/queryCouponList.do?channel=android";//查询优惠券列表
    public static String checkUserCouponUrl = "https://m.app-host.example//coupon/checkUserCoupon.do?channel=android";//查看用户优惠券
    public static String returnGiftUrl = "https://m.app-host.example//coupon/returnGift.do?channel=android";//回馈礼
    public static String sendReturnGiftCouponUrl = "https://m.app-host.example//coupon/sendReturnGiftCoupon.do?channel=android";//发送回馈礼优惠券
    public static final String newUserJdPageUrl = "https://m.app-host.example//pages/common/getNewUserJD.jsp";//新人福利
    public static String rollingNoticeUrl = "https://m.app-host.example//mediaCenter/rollingNotice.do?channel=android";//滚动公告
    public static final String questionsAiPageUrl = "https://m.app-host.example/pages/activity/questionsAI.jsp";//题目
    public static String getAgentPackageListUrl = "https://m.app-host.example//agentPackage/getAgentPackageList?channel=android";//统计付款套餐
    public static String currentProductPosterUrl = "https://m.app-host.example//agentPackage/currentProductPoster?channel=android";//查询该套餐宣传海报
    public static final String showApplyExtraPackageUrl = "https://m.app-host.example//agentPackage/isShowApplyExtraPackage.do?channel=android";//是否显示加价套餐
    /**
     * Contains two '%s' slots and no channel parameter, so it works only through String.format
     * with two arguments, in order: ClickDisplayType first and bidNumber second.
     * String.format(showOffNewAppPageUrl, a, b) ends in '?ClickDisplayType=a&bidNumber=b'. Passing
     * fewer arguments throws MissingFormatArgumentException, and plain concatenation would leave
     * the literal '%s' in the address.
     */
    public static String showOffNewAppPageUrl = "https://m.app-host.example//pages/activity/show_offNewapp.jsp?ClickDisplayType=%s&bidNumber=%s";//亮出你的实力
    public static final String courtesyPackageListUrl = "https://m.app-host.example//agentPackage/getCourtesyPackageList.do?channel=android";//加价水单优惠套餐，折扣套餐
    public static final String packageAppraiseListUrl = "https://m.app-host.example//agent/queryPackageAppraiseList.do?channel=android";//套餐评价列表
    public static final String packageGiftListPageUrl = "https://m.app-host.example/pages/product/list_package_giftNew.jsp";//赠送的礼品
    public static String aiIconUrl = "https://m.app-host.example//agentPackage/aiIcon?channel=android";//AIicons
    public static String packageListByIdsUrl = "https://m.app-host.example//agentPackage/queryAgentPackageListByIds.do?channel=android";//根据扣费套餐查询同套餐
    public static String packageRecommendUrl = "https://m.app-host.example//packageRecommend/queryPackageRecommend.do?channel=android";//智能选套
    public static String latestQuestionnaireUrl = "https://m.app-host.example//packageRecommend/queryLastestUserQuestionnaire.do?channel=android";//加载最新问卷过滤选项
    public static String guidanceCardListUrl = "https://m.app-host.example//guidance/getGuidanceCardList?channel=android";//导办展示重要通知
    public static String updateGuidanceTypeUrl = "https://m.app-host.example//guidance/updateGuidanceType?channel=android";//重要通知已读
    public static String prioritizePopupShowUrl = "https://m.app-host.example//agentPackage/isShowPrioritizePopup?channel=android";//是否显示优先弹窗
    public static String friendSamePackageUrl = "https://m.app-host.example//agentPackage/getFriendSamePackage?channel=android";//朋友同款
    public static String highCompensatePackagesUrl = "https://m.app-host.example//agentPackage/highCompensatePackages1.do?channel=android";//超高赔付
    public static String doubleBidPackageListUrl = "https://m.app-host.example//agentPackage/getDoubleBidPackageList?channel=android";//双拍套餐列表
    public static String customerServiceStaffListUrl = "https://m.app-host.example//agentPackage/getCustomerServiceStaffList?channel=android";//客服列表

    /**
     * This field and the three after it live under 'careRecord' and keep the channel parameter.
     * Three of the four are final constants; sendSixNotWinCouponUrl is the one that can be
     * reassigned.
     */
    public static final String sixInadaPackageListUrl = "https://m.app-host.example//careRecord/SixINadaQuentPackageList?channel=android";//6 成功套餐列表
    public static String sendSixNotWinCouponUrl = "https://m.app-host.example//careRecord/sendSixNotWinCoupon?channel=android";//发送六次未中券
    public static final String checkDiscountSixInadaUrl = "https://m.app-host.example//careRecord/checkDiscountSixINadaQuent?channel=android";//6 成功套餐折扣检查
    public static final String userCareRecordUrl = "https://m.app-host.example//careRecord/getUserCareRecord?channel=android";//获取提示


    public static final String appMenuListUrl = "https://m.app-host.example//app/getAppMenuList?channel=android";//app获取主菜单列表
    public static final String userCancelUrl = "https://m.app-host.example//user/userCancel.do?channel=android";//注销
    public static final String userCancelCheckUrl = "https://m.app-host.example//user/userCancelCheck.do?channel=android";//注销验证
    /**
     * From here on most fields are page addresses. Several end in an open parameter such as 'id='
     * or 'orderNo=', so the value is appended directly; those with no query need '?' for any
     * parameter.
     */
    public static final String ppVideoPageUrl = "https://m.app-host.example//pages/common/ppVideo.jsp";//pp视频
    public static String agreementTeamPageUrl = "https://m.app-host.example//pages/common/agreement_team.jsp";//拍拍协议
    public static final String franchiseePageUrl = "https://m.app-host.example/pages/user/franchisee.jsp";//加盟页面
    public static String allFriendsPageUrl = "https://m.app-host.example//pages/invite_friend/all_friends.jsp";//我的好友
    public static final String personalApplyPageUrl = "https://m.app-host.example//pages/user/personalApply.jsp";//个人申请
    /**
     * Ends in 'id=' with no channel parameter, so the caller appends only the id value:
     * productTeamPageUrl + 12 gives '...team.jsp?id=12'. Adding '&' or another key first would
     * leave id empty.
     */
    public static String productTeamPageUrl = "https://m.app-host.example//pages/product/team.jsp?id=";//专服介绍
    public static final String topicDetailPageUrl = "https://m.app-host.example/pages/common/topicdetail.jsp?id=";//滚动条
    /**
     * Has the same open-ended shape with 'activityId=', so the value goes straight on the end. A
     * null concatenated in Java becomes the text 'null' in the address rather than raising an
     * error.
     */
    public static String haggleProductListPageUrl = "https://m.app-host.example//pages/haggle/haggleProductList.jsp?activityId=";//活动页面
    /**
     * Here the channel comes before 'orderNo=', which keeps the open parameter last so the order
     * number can be appended directly. showOffPageUrl below follows the same order with
     * 'bidNumber='.
     */
    public static String orderSharePageUrl = "https://m.app-host.example//pages/order/order_share.jsp?channel=android&orderNo=";//订单分享页面
    public static String showOffPageUrl = "https://m.app-host.example//pages/activity/show_offNew.jsp?channel=android&mask=false&bidNumber=";//pp 亮出你的实力
    public static String instalmentsPageUrl = "https://m.app-host.example//pages/ext/instalments.jsp?channel=android&hidden=true&mask=false";//淘分期
    public static String aboutUsPageUrl = "https://m.app-host.example//pages/more/aboutus.jsp?channel=android&mask=false";//关于我们
    public static String supplementSinglePageUrl = "https://m.app-host.example//pages/common/supplement_single.jsp";  //单补协议
    public static String supplementTeamPageUrl = "https://m.app-host.example//pages/common/supplement_team.jsp";   //协议
    public static String agreementIntermediaryPageUrl = "https://m.app-host.example//pages/common/agreement_intermediary.jsp";   //中间人跟平台关系协议
    public static String agreementIntermediaryFitPageUrl = "https://m.app-host.example//pages/common/agreement_intermediary_fit.jsp?channel=android"; //中间人跟平台关系协议fit
    /**
     * Has no channel parameter, while the two 'fit' variants below add it ahead of 'orderNo='. All
     * three still end in 'orderNo=', so the same append of an order number works for each.
     */
    public static String agreementMainPageUrl = "https://m.app-host.example//pages/common/agreement_main.jsp?orderNo="; //（钱给买家协议）
    public static String agreementMainFitPageUrl = "https://m.app-host.example//pages/common/agreement_main_fit.jsp?channel=android&orderNo="; //（钱给买家协议）
    public static String agreementMiddleFitPageUrl = "https://m.app-host.example//pages/common/agreement_middle_fit.jsp?channel=android&orderNo="; //（补拍协议）
    public static String agreementDoublePageUrl = "https://m.app-host.example//pages/common/agreement_double.jsp";//双拍协议
    public static String agreementRegisterPageUrl = "https://m.app-host.example//pages/common/agreement_register_fit.jsp?channel=android";//注册协议fit
    /**
     * Fixes the notice id inside the literal, so this field always opens one notice. noticePageUrl
     * below leaves 'nid=' open for the caller to append an id, and noticeDetailUrl in the alias
     * block copies that open form.
     */
    public static String fixedNoticePageUrl = "https://m.app-host.example//pages/common/coNotice.jsp?nid=459";   //公告页面
    public static String noticePageUrl = "https://m.app-host.example//pages/common/coNotice.jsp?channel=android&nav=none&footer=none&nid=";//公告详情页面
    public static String inviteRulePageUrl = "https://m.app-host.example//pages/invite_friend/rule.jsp?channel=android&mask=false"; //邀请规则
    public static String inviteRegPageUrl = "https://m.app-host.example//pages/passport/invite_reg.jsp?channel=android&mask=false";//邀请注册
    public static String guidePageUrl = "https://m.app-host.example//pages/user/guide.jsp?channel=android&mask=false"; //邀请注册帮助
    /**
     * Same page as guidePageUrl above, without its query. Parameters added here need '?', while
     * guidePageUrl takes '&'.
     */
    public static String guidePageNoArgsUrl = "https://m.app-host.example//pages/user/guide.jsp";//下载帮助页面
    public static String couponHelpPageUrl = "https://m.app-host.example//pages/user/coupon_help.jsp?channel=android&mask=false"; //卡券帮助
    public static String destroyStep1PageUrl = "https://m.app-host.example//pages/user/destroy_step1.jsp?channel=android&mask=false";//注销帮助
    public static String destroyStep2PageUrl = "https://m.app-host.example//pages/user/destroy_step2.jsp?channel=android&mask=false";//注销帮助
    public static String activationPageUrl = "https://m.app-host.example//pages/user/activation.jsp"; //激活页面
    public static String sysMessagePageUrl = "https://m.app-host.example//pages/more/sys_message.jsp?channel=android&mask=false&id=";//系统消息
    public static String helpCenterPageUrl = "https://m.app-host.example//pages/more/helpcenter_fit.jsp?channel=android";//帮助中心fit
    public static String autoOrderPageUrl = "https://m.app-host.example//pages/activity/aotu_order.jsp?channel=android&hidden=true&mask=false";//一键拍车
    /**
     * A page address, although it sits among data endpoints. payMethodsUrl in the alias block
     * copies it, so code that reads payMethodsUrl loads this page.
     */
    public static String payInfoPageUrl = "https://m.app-host.example//pages/payment/pay_info.jsp?channel=android&hidden=true&mask=false";    //支付
    public static String destroyPageUrl = "https://m.app-host.example//pages/common/destroy_fit.jsp?channel=android&mask=false";//注销
    public static String verifyCodePageUrl = "https://m.app-host.example//pages/user/getVerifyCode.jsp?channel=android";//获取验证码
    public static String publicCardPageUrl = "https://m.app-host.example//pages/ext/publicCard.jsp?channel=android&hidden=true&mask=false"; //个普公共卡列表
    public static String applyBidPersonPageUrl = "https://m.app-host.example//pages/ext/applyBid-person.jsp"; //个普有车贷款


    /**
     * The literal fixes an 'app' parameter alongside the channel. Callers add only other keys,
     * with '&'; appending 'app' again would send the key twice.
     */
    public static String versionUrl = "https://m.app-host.example//appVersion/getVersion.do?channel=android&app=2";//版本号

    /**
     * Apart from addUserFeedUrl and kaptchaUrl, this field and the ones through accountLoginUrl
     * live under 'bidTimesQuery', and each keeps the channel parameter.
     */
    public static String authorizeUrl = "https://m.app-host.example//bidTimesQuery/authorize.do?channel=android";//pp提交结果
    public static String queryBidTimesUrl = "https://m.app-host.example//bidTimesQuery/queryBid.do?channel=android";//pp查竞拍次数
    public static String addUserFeedUrl = "https://m.app-host.example//user/addUserFeed.do?channel=android";//添加意见反馈
    public static String captchaUrl = "https://m.app-host.example//bidTimesQuery/getCaptcha.do?channel=android";//获取图片验证码
    /**
     * Returns an image rather than data: the path is a '.jpg' with the channel query.
     * captchaImageUrl in the alias block copies it.
     */
    public static String kaptchaUrl = "https://m.app-host.example//kaptcha.jpg?channel=android";//图片验证码
    public static String sendSmsUrl = "https://m.app-host.example//bidTimesQuery/sendSms.do?channel=android";//获取短信验证码
    public static String accountLoginPageUrl = "https://m.app-host.example//bidTimesQuery/toAccountLogin.do?channel=android";//pp跳转账号登录
    public static String accountLoginUrl = "https://m.app-host.example//bidTimesQuery/accountLogin.do?channel=android";//pp账号登录

    public static String agentListUrl = "https://m.app-host.example//agent/agentList.do?channel=android";//中间人联盟列表
    public static String agentInfoUrl = "https://m.app-host.example//agent/agentInfo.do?channel=android";//中间人详情
    /**
     * The literal fixes userType before the channel, so this field always asks for one type.
     * Another type needs a different string, not an added parameter, because appending would put
     * userType in the query twice.
     */
    public static String agentInfoByTypeUrl = "https://m.app-host.example//agent/agentInfoByType.do?userType=7&channel=android";//按类型查询中间人
    public static String agentAdvertListUrl = "https://m.app-host.example//agent/agentAdvertList.do?channel=android";//中间人广告列表
    public static String agentPackageListUrl = "https://m.app-host.example//agent/agentPackageList.do?channel=android";//中间人套餐列表
    /**
     * agentPackageInfoUrl and agentPackageDetailUrl hold identical text, which also equals the
     * final agentPackageSummaryUrl above. A runtime reassignment of one leaves the others
     * unchanged.
     */
    public static String agentPackageInfoUrl = "https://m.app-host.example//agent/agentPackageInfo.do?channel=android";//套餐详情
    public static String agentPackageDetailUrl = "https://m.app-host.example//agent/agentPackageInfo.do?channel=android";//套餐详情
    public static String addAgentIntoUrl = "https://m.app-host.example//agentInto/addAgentInto.do?channel=android";//中间人入驻
    public static String agentOrderListUrl = "https://m.app-host.example//agent/orderList.do?channel=android";//中间人过档列表
    public static String agentCompetitiveListUrl = "https://m.app-host.example//agent/competitiveList.do?channel=android";//中间人查询列表
    public static String updateTipsAdvertUrl = "https://m.app-host.example//advert/updateTipsAdvert.do?channel=android";//advert
    public static String accountIndexUrl = "https://m.app-host.example//account/index.do?channel=android";//帐户
    public static String realNameAuthUrl = "https://m.app-host.example//account/getRealNameAuth.do?channel=android";//实名认证信息
    public static String shopAreaUrl = "https://m.app-host.example//shop/queryShopArea.do?channel=android";//门店信息
    public static String shopListPageUrl = "https://m.app-host.example//shop/queryShopListPage.do?channel=android";//所属门店
    public static String setLocationUrl = "https://m.app-host.example//user/setLocation.do?channel=android";//所属门店设置
    public static String queryAdvertUrl = "https://m.app-host.example//advert/queryAdvert.do?channel=android";//广告位
    public static String queryAdvertMapUrl = "https://m.app-host.example//advert/queryAdvertMap?channel=android";//推荐产品
    public static String queryResourceInfoUrl = "https://m.app-host.example//resourceInfo/queryResourceInfo.do?channel=android";//资源信息
    public static String queryBankUrl = "https://m.app-host.example//finance/queryBank.do?channel=android";//获取银行
    public static String getRealNameUrl = "https://m.app-host.example/finance/getRealName.do?channel=android";//获取实名信息
    public static String sendBindCardShortMsgUrl = "https://m.app-host.example//finance/sendBindCardRandomCode.do?channel=android";//绑定放款卡短信
    public static String bindBankUrl = "https://m.app-host.example//mobi/v1/llpay/bindBank.do?channel=android";//绑定
    public static String checkBindPhoneCouponUrl = "https://m.app-host.example//user/checkBindPhoneSendCoupon.do?channel=android";//是否绑定了手机
    public static String bindPhoneUrl = "https://m.app-host.example//user/bindPhone.do?channel=android";//绑定手机
    public static String sendMobileCodeUrl = "https://m.app-host.example//user/sendMobileRandomCode.do?channel=android";//获取验证码
    /**
     * Differs from sendMobileCodeUrl above only in the path name and the missing '.do'. Both
     * fields remain, so a caller chooses between them by which field it reads.
     */
    public static String sendMobileCodeNewUrl = "https://m.app-host.example//user/sendMobileRandomCodeNew?channel=android";//获取验证码 新
    public static String sendVoiceCodeUrl = "https://m.app-host.example//user/sendVoiceYZM.do?channel=android";//获取语音验证码
    public static String bindPhoneCouponUrl = "https://m.app-host.example//user/bindPhoneSendCoupon.do?channel=android";//绑定发送优惠券
    public static String userWinBidAndPayUrl = "https://m.app-host.example//order/queryUserWinBidAndPay?channel=android";//用户的竞买图片
    public static String tradeRecordUrl = "https://m.app-host.example//agent/tradeRecord.do?channel=android";//交易中心记录中心
    public static String agentIndexUrl = "https://m.app-host.example//agent/agentIndex.do?channel=android";//中间人信息
    public static String agentSubmitUrl = "https://m.app-host.example//agent/submit.do?channel=android";//提交中间人
    public static String orderDetailListUrl = "https://m.app-host.example//order/orderDetailList.do?channel=android";//订单明细列表
    public static String popDisplayRulesUrl = "https://m.app-host.example//user/queryPaPopDisplayRules?channel=android";//弹窗显示规则
    /**
     * Both purse withdrawal fields are final constants, so a change to either reaches callers only
     * after they are recompiled. The login fields that follow are non-final and read at runtime.
     */
    public static final String withdrawalUrl = "https://m.app-host.example//purse/withdrawal.do?channel=android";//提现接口
    public static final String successWithdrawalUrl = "https://m.app-host.example//purseDetails/getSuccessWithdrawal.do?channel=android"; //提现页面提示接口
    /**
     * Login, logout and third-party login calls under 'mobi/v1' sit alongside older 'user' paths
     * for register and password recovery. Each keeps the channel parameter, so '&' joins further
     * keys.
     */
    public static String loginUrl = "https://m.app-host.example//mobi/v1/user/login.do?channel=android";//登录
    public static String registerUrl = "https://m.app-host.example//user/register.do?channel=android";//注册
    public static String findPasswordStepOneUrl = "https://m.app-host.example//user/findbackPwdStepOne.do?channel=android";//找回第一步
    public static String authorizeLoginUrl = "https://m.app-host.example//mobi/v1/user/authorize/login.do?channel=android";//从pp登录
    public static String findPasswordStepTwoUrl = "https://m.app-host.example//user/findbackPwdStepTwo.do?channel=android";//找回第二步
    public static String changePayPwdStepOneUrl = "https://m.app-host.example//user/changePayPwdStepOne.do?channel=android";//修改交易密码
    public static String changePayPwdStepTwoUrl = "https://m.app-host.example//user/changePayPwdStepTwo.do?channel=android";//修改交易密码第二步
    public static String needPayNotifyUrl = "https://m.app-host.example//user/needpay/notify.do?channel=android";//需要付款的白条数量
    public static String promoteListUrl = "https://m.app-host.example//user/promoteList.do?channel=android";//推广列表
    public static String addPromoteUrl = "https://m.app-host.example//user/addPromote.do?channel=android";//添加推广
    public static String ruleAndPromoteUrl = "https://m.app-host.example//user/queryRuleAndPromote.do?channel=android";//查询规则和推广
    public static String messageLoginUrl = "https://m.app-host.example//mobi/v1/user/messageLogin.do?channel=android";//短信登录
    /**
     * getMessageUrl and sysMessageUrl hold the same literal. They are independent fields, so
     * editing or reassigning one does not move the other.
     */
    public static String getMessageUrl = "https://m.app-host.example//mediaCenter/getSysMessage.do?channel=android";//获取系统消息
    public static String sysMessageUrl = "https://m.app-host.example//mediaCenter/getSysMessage.do?channel=android";//获取系统消息
    public static String weixinLoginUrl = "https://m.app-host.example//mobi/v1/user/weixinLogin?channel=android";//微信登录
    public static String authorizeWx = "https://m.app-host.example//mobi/v1/user/wxLogin.do?channel=android";//微信授权结果
    public static String logoutUrl = "https://m.app-host.example//mobi/v1/user/logout.do?channel=android";//退出登录
    public static String bindWxUrl = "https://m.app-host.example//user/bindWx.do?channel=android";//微信绑定
    public static String oneClickLoginUrl = "https://m.app-host.example//mobi/v1/user/oneClickLogin.do?channel=android";//一键登录

    public static String queryTopicUrl = "https://m.app-host.example//topic/queryTopic.do?channel=android";//查询专题
    public static String carOrderUrl = "https://m.app-host.example//carOrder/queryCarOrder.do?channel=android";//查询订单
    public static String carOrderListUrl = "https://m.app-host.example//carOrder/queryCarOrderList.do?channel=android";//查询订单
    public static String applyRefundUrl = "https://m.app-host.example//carOrder/applyRefund.do?channel=android";//申请退款
    public static String applyCarServerUrl = "https://m.app-host.example//carOrder/applyCarServer.do?channel=android";//申请售后服务
    public static String cancelRefundUrl = "https://m.app-host.example//carOrder/cancelRefund.do?channel=android";//取消申请退款
    public static String cancelCarOrderUrl = "https://m.app-host.example//carOrder/cancelCarOrder.do?channel=android";//取消交易
    public static String carViolationResultUrl = "https://m.app-host.example//carOrder/queryCarViolateResult.do?channel=android";//查询违章结果
    /**
     * Sits two segments deep under 'carCms', unlike most paths here, but still ends in the channel
     * parameter, so '&' joins further keys.
     */
    public static String carLogoListUrl = "https://m.app-host.example//carCms/carLogo/queryCarLogList.do?channel=android";
    public static String queryUserTaskUrl = "https://m.app-host.example//user/queryUserTask?channel=android";//查询用户任务
    public static String couponByOrderNoUrl = "https://m.app-host.example//coupon/userConponByOrderNo.do?channel=android";//根据订单号查询优惠券
    public static String payAccountListUrl = "https://m.app-host.example//payAccount/getPayAccountList.do?channel=android";//支付账户列表
    public static String defaultPayAccountUrl = "https://m.app-host.example//payAccount/getDefaultPayAccount.do?channel=android";//获取默认账户
    public static String setDefaultPayAccountUrl = "https://m.app-host.example//payAccount/setDefalutPayAccount.do?channel=android";//设置默认账户
    public static String addPayAccountUrl = "https://m.app-host.example//payAccount/addPayAccount.do?channel=android";//添加账户


    /**
     * These three pages sit on a host other than the app's own and carry no query, so any
     * parameter needs '?'. bidQueryUrl in the alias block copies the second one.
     */
    public static String personalQueryPageUrl = "http://wxcx.alltobid.com/GPWeiXin/result/personalquery.html";//个人查询网页
    public static String bidQueryPageUrl = "https://wxcx.alltobid.com/gpwxquery/query.html";//查询网页
    public static String precheckinLoginPageUrl = "https://chepai.alltobid.com/guopaiprecheckin.web/login/index";//复检拍登录页面
    public static String orderByIdUrl = "https://m.app-host.example//order/getOrderById.do?channel=android";//N:查询订单
    public static String orderDetailMonthUrl = "https://m.app-host.example//order/orderDetailMonth.do?channel=android";//N:查询订单信息 统计 详情
    public static String maxBidTimesUrl = "https://m.app-host.example//bid/getMaxBidTimes.do?channel=android";//N:查询最大个数
    public static String addBidUrl = "https://m.app-host.example//bid/addBid.do?channel=android";//添加字段
    /**
     * The part after '#' is a fragment, which browsers keep on the client and do not send to the
     * server. Anything appended to this string lands in the fragment, so query parameters cannot
     * be added by concatenation.
     */
    public static String informationPageUrl = "https://chepai.alltobid.com/ydj.web/#/query";
    public static String deleteBidUrl = "https://m.app-host.example//bid/deleteBid.do?channel=android";//删除字段
    public static String doubleBidPackageUrl = "https://m.app-host.example//agentPackage/doubleBidPackage.do?channel=android";//双拍套餐
    public static String getBidTimesUrl = "https://m.app-host.example//bid/getBidTimes.do?channel=android";//获取剩余次数
    public static String updateHitsUrl = "https://m.app-host.example//mediaCenter/updateHits.do?channel=android";//活动点击次数相加
    /**
     * getBidListUrl and bidListUrl hold the same literal, and each must be edited separately if
     * the path moves.
     */
    public static String getBidListUrl = "https://m.app-host.example//bid/getBidList.do?channel=android";//获取竞拍列表
    public static String bidListUrl = "https://m.app-host.example//bid/getBidList.do?channel=android";//获取竞拍列表
    /**
     * Holds the same text as bidCanUseUrl further down. The aliases MY_BIND_LIST_URL and
     * myBindList copy this field, while myBindListUrl copies the other.
     */
    public static String getBidCanUseUrl = "https://m.app-host.example//bid/getBidCanUse.do?channel=android";//获取启用停用
    public static String bidDemandIndexUrl = "https://m.app-host.example//bid/bidDemandIndex.do?channel=android";//竞拍需求首页
    public static String bidVoiceListUrl = "https://m.app-host.example//bidVoice/getBidVoiceList.do?channel=android";//竞拍语音列表
    public static String randomBidVoiceUrl = "https://m.app-host.example//bidVoice/getOneRandomBidVoice.do?channel=android";//随机获取一条竞拍语音
    /**
     * The literal fixes a 'type' value after the channel, so this field always requests one type.
     * Callers add other keys with '&'.
     */
    public static String bannerUrl = "https://m.app-host.example//mediaCenter/banner.do?channel=android&type=2";//获取头部图片
    public static String rollingNoticeListUrl = "https://m.app-host.example//mediaCenter/rollingNoticeList.do?channel=android";//滚动公告列表
    public static String openScreenUrl = "https://m.app-host.example//mediaCenter/getOpenScreen.do?channel=android";//获取启动页
    /**
     * An image on a different subdomain of the main host. It carries the channel query and is
     * fetched directly, not through a data endpoint.
     */
    public static String tenderImageUrl = "http://www.app-host.example/assets/img/tender.jpg?channel=android";//竞买流程
    /**
     * These five image addresses have no query and are used as given. The alias block near the end
     * copies each into one of the names from ELECTRONIC_BID_SAMPLE_IMG to
     * PAPER_BID_COUNT_SAMPLE_IMG_2.
     */
    public static String yangliImageUrl = "https://m.app-host.example//static/img/yangli.jpg";//样例
    public static String yangli2ImageUrl = "https://m.app-host.example//static/img/yangli2.jpg";//样例
    public static String yangli3ImageUrl = "https://m.app-host.example//static/img/yangli3.jpg";//样例
    public static String yangli4ImageUrl = "https://m.app-host.example//static/img/yangli4.jpg";//样例
    public static String applyYangliImageUrl = "https://m.app-host.example//static/img/apply-yangli.jpg";//样例
    public static String addInvoiceUrl = "https://m.app-host.example//user/addInvoice.do?channel=android";//发票信息添加
    public static String addProxyUrl = "https://m.app-host.example//user/addProxy.do?channel=android";//代理委托信息添加
    public static String latestInvoiceUrl = "https://m.app-host.example//user/getLastestInvoice.do?channel=android";//获取最新的发票信息
    public static String newsListUrl = "https://m.app-host.example//mediaCenter/newsList.do?channel=android";//媒体动态列表
    public static String newsInfoUrl = "https://m.app-host.example//mediaCenter/newsInfo.do?channel=android";//媒体动态详情
    public static String existsNewsUrl = "https://m.app-host.example//mediaCenter/existsNews?channel=android";//是否有新消息
    public static String deleteNewsUrl = "https://m.app-host.example//mediaCenter/deleteNews.do?channel=android";//删除消息
    public static String praiseUrl = "https://m.app-host.example//mediaCenter/praise.do?channel=android";//点赞
    public static String activityNewsListUrl = "https://m.app-host.example//mediaCenter/activityNewsList?channel=android";//活动介绍
    /**
     * Same literal as sysMessagesUrl further down. The two fields are independent after
     * initialisation.
     */
    public static String sysMessageListUrl = "https://m.app-host.example//mediaCenter/SysMessageList.do?channel=android";//系统消息列表
    public static String newAddBidUrl = "https://m.app-host.example//bid/newAddBid.do?channel=android";//添加字段
    /**
     * Same literal as competitiveQueryUrl further down. The two fields are independent after
     * initialisation.
     */
    public static String getCompetitiveUrl = "https://m.app-host.example//competitive/getCompetitive.do?channel=android";//查询品牌型号
    public static String queryActivitiesUrl = "https://m.app-host.example//person/queryActivitie.do?channel=android";//优惠活动
    public static String uploadBidUrl = "https://m.app-host.example//bid/uploadBid.do?channel=android";//是否上传竞拍截图
    public static String updateBidUrl = "https://m.app-host.example//bid/updateBid.do?channel=android";//修改竞拍
    public static String uploadImgUrl = "https://m.app-host.example//bid/uploadImg.do?channel=android";//上传图片
    public static String editRemarkUrl = "https://m.app-host.example//bid/editRemark.do?channel=android";//编辑标签
    public static String checkWinPicUrl = "https://m.app-host.example//bidWin/checkBinWinPic.do?channel=android";//查询图片是否认证过
    public static String countBidCanUseUrl = "https://m.app-host.example//bid/countBidCanUse.do?channel=android";//查询可以使用过档的个数
    public static String unreadCountUrl = "https://m.app-host.example//mediaCenter/unreadCount.do?channel=android";//查询未读取消息个数
    public static String unreadCouponCountUrl = "https://m.app-host.example//coupon/countUnreadCoupon.do?channel=android";//查询未读优惠券个数
    public static String userOrderCountUrl = "https://m.app-host.example//order/queryUserOrderCount?channel=android";//查询用户的订单个数
    public static String userDoingOrderCountUrl = "https://m.app-host.example//order/userDoingOrderCount.do?channel=android";//查询用户进行中的订单个数
    public static String unshowCommunicateCountUrl = "https://m.app-host.example//order/queryContinueOrderCount.do?channel=android";//查询待与中间人沟通线下订单个数
    public static String continueOrderCountInAccountUrl = "https://m.app-host.example//order/continueOrderCountInAccount.do?channel=android";//账户中的续拍订单个数
    /**
     * Copied into bidWinTipsUrl in the alias block, so both names start at this tips path.
     */
    public static String unshowBidTipsUrl = "https://m.app-host.example//order/queryBidWinTips.do?channel=android";//查询线下未读的提醒的订单个数
    public static String unreadTraceCountUrl = "https://m.app-host.example//order/continueOrderCountInOrder.do?channel=android";//查询订单追踪待未读的次数
    /**
     * The field name says order detail, but the path is the order-trace list. The alias
     * orderTraceListUrl copies this field, so both names reach the same address.
     */
    public static String orderDetailUrl = "https://m.app-host.example//orderTrace/getOrderTraceList.do?channel=android";//查询订单追踪
    public static String readAllUrl = "https://m.app-host.example//mediaCenter/allRead.do?channel=android";//标记所以为已读
    public static String sysMessagesUrl = "https://m.app-host.example//mediaCenter/SysMessageList.do?channel=android";//系统消息列表
    public static String readMessageUrl = "https://m.app-host.example//mediaCenter/SysMessageIndex.do?channel=android";//阅读消息
    public static String userSurveyUrl = "https://m.app-host.example//user/userSurvey?channel=android";//获取提示语
    public static String addUserSurveyLogUrl = "https://m.app-host.example//user/addUserSurveyLog?channel=android";//调查表提交
    public static String sendSurveyCouponUrl = "https://m.app-host.example//user/sendUserSurveyCoupon?channel=android";//发送优惠券
    public static String uncheckedUserCouponsUrl = "https://m.app-host.example//coupon/getUnCheckUserCoupons.do?channel=android";//获取未查看的券
    public static String discountCouponListUrl = "https://m.app-host.example//coupon/discountCouponList.do?channel=android";//折扣券获取列表
    public static String couponCodeConvertUrl = "https://m.app-host.example//coupon/couponCodeConvert.do?channel=android";
    /**
     * The two usable-coupon lists differ only in the middle word of the path. The aliases
     * orderCouponList and orderCoupons copy the discount one, and compensateCouponList copies the
     * compensation one.
     */
    public static String usableCompensationCouponListUrl = "https://m.app-host.example//coupon/canUsedCompensationCouponList.do?channel=android";
    public static String usableDiscountCouponListUrl = "https://m.app-host.example//coupon/canUsediscountCouponList.do?channel=android";
    public static String renewOrderUrl = "https://m.app-host.example//order/renewOrder.do?channel=android";//续拍
    /**
     * Same literal as getBidCanUseUrl above, so the three bind-list aliases all start equal even
     * though they copy two different fields.
     */
    public static String bidCanUseUrl = "https://m.app-host.example//bid/getBidCanUse.do?channel=android";//可以去续拍
    public static String checkPermissionUrl = "https://m.app-host.example//parameter/checkPermission?channel=android";//是否有续拍的权限
    public static String packageEvaluateUrl = "https://m.app-host.example//agentPackage/queryAgentPackageEvaluate.do?channel=android";//套餐评价
    public static String latestCompetitiveUrl = "https://m.app-host.example//competitive/getLastestCompetitive.do?channel=android";//通过关键词查询之前的品牌
    public static String addDemandUrl = "https://m.app-host.example//competitive/addDemand.do?channel=android";//发布智能选套需求
    public static String doCompetitiveUrl = "https://m.app-host.example//competitive/doCompetitive.do?channel=android";//提交购买的车型信息
    public static String getProbabilityUrl = "https://m.app-host.example//competitive/getProbability.do?channel=android";//获取概率
    public static String closeCompetitiveUrl = "https://m.app-host.example//competitive/closeCompetitive.do?channel=android";//删除需求
    public static String competitiveQueryUrl = "https://m.app-host.example//competitive/getCompetitive.do?channel=android";//查询品牌列表
    public static String demandDetailUrl = "https://m.app-host.example//competitive/getDemandDetail.do?channel=android";//查询需求详情
    public static String demandListUrl = "https://m.app-host.example//competitive/getDemandList.do?channel=android";//查询需求列表
    public static String competitiveListUrl = "https://m.app-host.example//competitive/getCompetitiveList.do?channel=android";//查询品牌列表
    /**
     * Lives under 'order', while the demand calls around it live under 'competitive'. Grouping by
     * position in this file does not imply a shared path.
     */
    public static String demandInfoUrl = "https://m.app-host.example//order/demandInfo.do?channel=android";
    public static String demandUserListUrl = "https://m.app-host.example//competitive/getDemandUserList.do?channel=android";
    public static String bestCombinationUrl = "https://m.app-host.example//bestCombination/getBestCombination?channel=android";
    public static String unreadCouponAndOrderCountUrl = "https://m.app-host.example//coupon/countUnreadCouponAndOrder.do?channel=android";
    public static String invoiceUrl = "https://m.app-host.example//order/invoice.do?channel=android";//开发票的价格
    public static String paipaiListUrl = "https://m.app-host.example//order/paipaiList.do?channel=android";//拍拍列表
    public static String isSubscribeWeChatUrl = "https://m.app-host.example//competitive/isSubscribeWeChat?channel=android";//检测是否关注公众号
    public static String ApplyExtraSubmitUrl = "https://m.app-host.example//agent/ApplyExtraSubmit.do?channel=android";//个普加价套餐提交的信息
    public static String doublePackSubmitUrl = "https://m.app-host.example//agent/doublePackSubmit.do?channel=android";//个普加价双拍套餐提交的信息
    /**
     * The submit call is non-final, while the matching info call below is a final constant. The
     * two are updated in different ways: one by runtime assignment, the other only through
     * recompiling its callers.
     */
    public static String agentOutSubmitUrl = "https://m.app-host.example//agent/agentOutToShSubmit.do?channel=android";//权重套餐提交的信息
    public static final String agentOutInfoUrl = "https://m.app-host.example//agent/agentOutToShInfo.do?channel=android";//权重套餐查询信息
    public static String resetPasswordUrl = "https://m.app-host.example//user/resetPassword?channel=android";//重置登录密码


    /**
     * Defined late but still before the alias block, which copies queryUserBankUrl into
     * bankListUrl and selectBankListUrl. Java rejects a simple-name forward reference to a static
     * field in an initialiser, so an alias placed above its source would not compile.
     */
    public static String queryBidUrl = "https://m.app-host.example//bid/queryBid.do?channel=android";//准备出价时获取最高加信
    public static String queryUserBankUrl = "https://m.app-host.example//finance/queryUserBank.do?channel=android";//查询用户银行卡


    /**
     * Both purse fields are final constants and are not copied by any alias.
     */
    public static final String purseDetailsUrl = "https://m.app-host.example//purseDetails/getPurseDetails.do?channel=android";//资金流水
    public static final String userPurseUrl = "https://m.app-host.example//purse/getUserPurse.do?channel=android";//资金

    // Names that callers read, each pointing at the constant for the same path.
    public static String GET_ADVERT = queryAdvertUrl;
    /**
     * Each alias copies the current value of the field it names when the class is initialised, and
     * nothing links them after that. If newsListUrl is reassigned, MESSAGE_LIST_URL and
     * messageListUrl keep the old string, so changing an address at runtime means assigning every
     * alias that callers read as well.
     */
    public static String MESSAGE_LIST_URL = newsListUrl;
    public static String messageListUrl = newsListUrl;
    public static String MESSAGE_DELETE_URL = deleteNewsUrl;
    public static String MESSAGE_READ_ALL_URL = readAllUrl;
    /**
     * allReadUrl and MESSAGE_READ_ALL_URL both copy readAllUrl, giving two more names for one
     * path.
     */
    public static String allReadUrl = readAllUrl;
    public static String MESSAGE_DETAIL_URL = newsInfoUrl;
    public static String captchaImageUrl = kaptchaUrl;
    public static String agentApplyUrl = addAgentIntoUrl;
    public static String voiceCodeUrl = sendVoiceCodeUrl;
    /**
     * Two aliases for the same user-bank endpoint. They start equal and diverge only if one of
     * them is reassigned.
     */
    public static String bankListUrl = queryUserBankUrl;
    public static String selectBankListUrl = queryUserBankUrl;
    public static String orderTraceListUrl = orderDetailUrl;
    public static String payMethodsUrl = payInfoPageUrl;
    public static String registerAgreementPageUrl = agreementRegisterPageUrl;
    public static String resourceInfoUrl = queryResourceInfoUrl;
    public static String signReturnUrl = signUrlReturnUrl;
    public static String annualShareSuccessUrl = annualBulletinShareSuccessUrl;
    public static String checkBidWinPicUrl = checkWinPicUrl;
    /**
     * Copies the '%s' template itself, not a formatted address. Code reading winPicPageUrl must
     * still pass both values through String.format.
     */
    public static String winPicPageUrl = showOffNewAppPageUrl;
    /**
     * Three aliases copy demandUserListUrl, so each starts at the same address and must be
     * reassigned separately.
     */
    public static String MY_NEED_LIST = demandUserListUrl;
    public static String MY_NEED_LIST_URL = demandUserListUrl;
    public static String myNeedList = demandUserListUrl;
    public static String USER_DOING_ORDER_COUNT = userDoingOrderCountUrl;
    /**
     * MY_BIND_LIST_URL and myBindList copy getBidCanUseUrl, while myBindListUrl copies
     * bidCanUseUrl. Both sources hold the same literal, so all three start equal, but reassigning
     * either source updates none of them.
     */
    public static String MY_BIND_LIST_URL = getBidCanUseUrl;
    public static String myBindList = getBidCanUseUrl;
    public static String myBindListUrl = bidCanUseUrl;
    public static String PACKAGE_CONFIRM_URL = agentPackageInfoUrl;
    public static String packageInfo = agentPackageInfoUrl;
    public static String packageOrderInfo = agentPackageInfoUrl;
    public static String teamPackageList = agentListUrl;
    public static String orderCouponList = usableDiscountCouponListUrl;
    public static String orderCoupons = usableDiscountCouponListUrl;
    public static String compensateCouponList = usableCompensationCouponListUrl;
    /**
     * submitOrder and submitPackageOrder both copy agentSubmitUrl. The materials and double-order
     * aliases below copy the two other submit paths.
     */
    public static String submitOrder = agentSubmitUrl;
    public static String submitPackageOrder = agentSubmitUrl;
    public static String submitOrderWithMaterials = ApplyExtraSubmitUrl;
    /**
     * submitDoubleOrder and SUBMIT_DOUBLE_BID_ORDER_URL both copy doublePackSubmitUrl.
     */
    public static String submitDoubleOrder = doublePackSubmitUrl;
    public static String SUBMIT_DOUBLE_BID_ORDER_URL = doublePackSubmitUrl;
    public static String continueBidUrl = renewOrderUrl;
    public static String bidWinTipsUrl = unshowBidTipsUrl;
    public static String plateInstallmentUrl = instalmentsPageUrl;
    public static String publicPlateUrl = publicCardPageUrl;
    /**
     * Copies a page on the other host, which has no query, so parameters need '?'.
     */
    public static String bidQueryUrl = bidQueryPageUrl;
    public static String bidActivationQueryUrl = activationPageUrl;
    /**
     * Copies noticePageUrl, which ends in 'nid=', so the notice id is appended directly to this
     * alias as well.
     */
    public static String noticeDetailUrl = noticePageUrl;
    public static String inviteFriendsUrl = allFriendsPageUrl;
    /**
     * inviteShare and INVITE_FRIEND_URL both copy inviteRegPageUrl, whose query ends in a fixed
     * parameter, so further keys need '&'.
     */
    public static String inviteShare = inviteRegPageUrl;
    public static String INVITE_FRIEND_URL = inviteRegPageUrl;
    public static String doubleAgreement = agreementDoublePageUrl;
    public static String normalAgreement = agreementTeamPageUrl;
    public static String supplementAgreementUrl = supplementSinglePageUrl;
    public static String specialSupplementAgreementUrl = supplementTeamPageUrl;
    /**
     * Sample-image aliases: each copies one of the five image addresses defined above and, like
     * them, takes no query.
     */
    public static String ELECTRONIC_BID_SAMPLE_IMG = yangli2ImageUrl;
    public static String PAPER_BID_SAMPLE_IMG = yangliImageUrl;
    public static String ELECTRONIC_BID_COUNT_SAMPLE_IMG = yangli3ImageUrl;
    public static String PAPER_BID_COUNT_SAMPLE_IMG = yangli4ImageUrl;
    public static String PAPER_BID_COUNT_SAMPLE_IMG_2 = applyYangliImageUrl;
    // Paths with no constant yet, named as the backend names its neighbours.
    public static String TOKEN_LOGIN = "https://m.app-host.example//mobi/v1/user/tokenLogin.do?channel=android";//token登录
    /**
     * Written as a full literal rather than copied from another field, so it stands apart from the
     * aliases above. It keeps the channel parameter, so '&' joins further keys.
     */
    public static String UPLOAD_LOCATION = "https://m.app-host.example//user/uploadLocation.do?channel=android";//上传定位
    /**
     * Lives under 'order' with the channel parameter; callers add their keys with '&'.
     */
    public static String CHECK_BID_NUMBER_URL = "https://m.app-host.example//order/checkBidNumber.do?channel=android";//检查标书号
    /**
     * A page address with no query, so any parameter must be joined with '?'.
     */
    public static String highAgreement = "https://m.app-host.example//pages/common/agreement_high.jsp";//高赔协议
    /**
     * The query already holds the channel and two fixed parameters, so callers add others with
     * '&'.
     */
    public static String bidDocumentApplyUrl = "https://m.app-host.example//pages/ext/applyBid.jsp?channel=android&hidden=true&mask=false";//国拍标书申请
    /**
     * This is the last field. The class has no methods and no static block, so every value above
     * is set only by its own initialiser when the class is initialised.
     */
    public static String BID_COUNT_HELP_URL = "https://m.app-host.example//pages/user/bidCountHelp.jsp?channel=android&mask=false";//如何查看已参拍次数
}
