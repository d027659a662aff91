/*
 * Integer codes for the type field in notification extras JSON; MyJGReceiver compares the parsed
 * type against these to choose the screen a tapped notification opens. They are used there as
 * switch case labels, so each must stay a compile-time constant with a value distinct from the
 * others, or the switch will not compile.
 */
package com.ralnezo.utils.push;

/**
 * 推送消息类型
 */
public class PushConfig {
    /**
     * Code 1 has no case in the receiver, so a tapped notification of this type falls through to
     * MainActivity.
     */
    public static final int MESSAGE_TYPE_1 = 1;//实名-审核结果 未提交
    public static final int MESSAGE_TYPE_2 = 2;//实名-审核结果 审核中
    public static final int MESSAGE_TYPE_3 = 3;//我的物品-审核结果
    public static final int MESSAGE_TYPE_4 = 4;//我的服务-审核结果
    public static final int MESSAGE_TYPE_5 = 5;//我的宠物-审核结果
    /**
     * Codes 6 through 9 also have no receiver case and open MainActivity.
     */
    public static final int MESSAGE_TYPE_6 = 6;//我买到的-物品提醒
    public static final int MESSAGE_TYPE_7 = 7;//我买到的-宠物提醒
    public static final int MESSAGE_TYPE_8 = 8;//我买到的-服务提醒
    public static final int MESSAGE_TYPE_9 = 9;//我卖出的-物品提醒
    public static final int MESSAGE_TYPE_10 = 10;//我卖出的-物品提醒(支付完成)
    public static final int MESSAGE_TYPE_11 = 11;//我卖出的-宠物提醒(支付完成)
    public static final int MESSAGE_TYPE_12 = 12;//我卖出的-服务提醒(支付完成)
    public static final int MESSAGE_TYPE_13 = 13;//我买到的-物品提醒(待发货)
    public static final int MESSAGE_TYPE_14 = 14;//我买到的-宠物提醒(领养)
    public static final int MESSAGE_TYPE_15 = 15;//我卖出的-物品取消提醒
    public static final int MESSAGE_TYPE_16 = 16;//我卖出的-宠物取消提醒
    public static final int MESSAGE_TYPE_17 = 17;//我买到的-服务提醒(待完成)
    public static final int MESSAGE_TYPE_18 = 18;//我买到的-用户物品-申请退款提醒
    public static final int MESSAGE_TYPE_19 = 19;//我买到的-用户服务-申请退款提醒
    public static final int MESSAGE_TYPE_20 = 20;//我买到的-会员服务-中断服务提醒
    public static final int MESSAGE_TYPE_21 = 21;//我买到的-会员宠物-退宠物提醒
    public static final int MESSAGE_TYPE_22 = 22;//我买到的-预约-退预约提醒
    public static final int MESSAGE_TYPE_23 = 23;//我买到的-服务-服务到期提醒
    public static final int MESSAGE_TYPE_24 = 24;//我买到的-预约-服务到期提醒
    /**
     * The receiver sends 25 to the same auth screen as 2.
     */
    public static final int MESSAGE_TYPE_25 = 25;//动态审核不通过提醒
    public static final int MESSAGE_TYPE_26 = 26;//我的动态评论提醒
    public static final int MESSAGE_TYPE_27 = 27;//我的动态点赞提醒
    public static final int MESSAGE_TYPE_28 = 28;//我的视频评论提醒
    public static final int MESSAGE_TYPE_29 = 29;//我的视频点赞提醒
    public static final int MESSAGE_TYPE_30 = 30;//点赞动态评论提醒
    public static final int MESSAGE_TYPE_31 = 31;//点赞动态拦截评论提醒
    public static final int MESSAGE_TYPE_32 = 32;//点赞视频评论提醒
    public static final int MESSAGE_TYPE_33 = 33;//点赞视频拦截评论提醒
    /**
     * Code 34 has no receiver case and opens MainActivity.
     */
    public static final int MESSAGE_TYPE_34 = 34;//视频审核提醒
    public static final int MESSAGE_TYPE_35 = 35;//我买到的-退款失败提醒
    public static final int MESSAGE_TYPE_36 = 36;//我买到的-用户预约-申请退款提醒
    public static final int MESSAGE_TYPE_37 = 37;//我卖出的-物品提醒(同意退款)
    public static final int MESSAGE_TYPE_38 = 38;//我买到的-预约-拒绝退约提醒
    public static final int MESSAGE_TYPE_39 = 39;//我买到的-宠物-拒绝退独家宠物物提醒
    public static final int MESSAGE_TYPE_40 = 40;//我买到的-服务-拒绝退宠物提醒
    /**
     * Codes 41 through 51 are the adoption codes. 41 and 42 carry the review outcome to the
     * release detail screen as type 0 and 1.
     */
    public static final int MESSAGE_TYPE_41 = 41;//我卖出的-领养-发布审核不通过
    public static final int MESSAGE_TYPE_42 = 42;//我卖出的-领养-发布审核通过
    public static final int MESSAGE_TYPE_43 = 43;//我卖出的-领养-申请审核不通过
    public static final int MESSAGE_TYPE_44 = 44;//我卖出的-领养-申请取消成功
    public static final int MESSAGE_TYPE_45 = 45;//我卖出的-领养-取消申请
    public static final int MESSAGE_TYPE_46 = 46;//我卖出的-领养-申请审核取消
    public static final int MESSAGE_TYPE_47 = 47;//我卖出的-领养-申请审核通过
    public static final int MESSAGE_TYPE_48 = 48;//我卖出的-领养-发布取消
    public static final int MESSAGE_TYPE_49 = 49;//我买到的-领养-领养
    public static final int MESSAGE_TYPE_50 = 50;//我买到的-领养-领养过程中取消
    public static final int MESSAGE_TYPE_51 = 51;//我买到的-领养-领养成功取消
}
