/*
 * Gathers the app's shared numeric and string codes into nested interfaces, one per group of
 * related values. Interface fields are implicitly public static final, so each value is a
 * compile-time constant that the compiler copies into callers, and changing one means recompiling
 * every user. Groups overlap in value, for example 200 appears in both Response2 and SuccessCode,
 * so a bare number does not reveal which group it came from.
 */
package app.constant;

public interface AppConstants {

    public interface Response2 {
        int code200 = 200;
        int serverError = 500;
        /**
         * At -1, this cannot collide with a real HTTP status, since those are all three digits.
         */
        int unknownCode = -1;
    }

    /**
     * The five values run consecutively from 200 to 204, so a membership check must test each one
     * or use 200 <= c && c <= 204.
     */
    public interface SuccessCode {

        int code200 = 200;
        int code201 = 201;
        int code202 = 202;
        int code203 = 203;
        int code204 = 204;
    }

    public interface ContinueCode {
        int code100 = 100;
    }

    public interface ResultCode {
        int minusOne = -1;
        int zero = 0;
        int one = 1;
        int two = 2;
    }

    /**
     * Choice counts from 0 while Option counts from 1, so the two groups are not interchangeable
     * even though both name first and second.
     */
    public interface Choice {
        int first = 0;
        int second = 1;
    }

    public interface Category {
        int category0 = 0;
        int category1 = 1;
        int category2 = 2;
    }

    public interface Level {
        int level0 = 0;
        int level1 = 1;
        int level2 = 2;
        int level3 = 3;
        int level4 = 4;
    }

    /**
     * Kind and Code hold digit strings, so compare them with equals rather than ==; Kind.kind1 and
     * Code.code1 are both "1".
     */
    public interface Kind {
        String kind1 = "1";
        String kind2 = "2";
        String kind3 = "3";
        String kind4 = "4";
    }

    public interface Code {
        String code0 = "0";
        String code1 = "1";
        String code2 = "2";
        String code3 = "3";
        String code4 = "4";
        String code5 = "5";
        String code6 = "6";
    }

    public interface Step {
        int step0 = 0;
        int step1 = 1;
        int step2 = 2;
        int step3 = 3;
        int step4 = 4;
        int step5 = 5;
    }

    public interface Side {
        int left = 1;
        int right = 2;
    }

    public interface Option {
        int first = 1;
        int second = 2;
    }

    public interface Tier {
        int tier1 = 1;
        int tier2 = 2;
        int tier3 = 3;
        int tier4 = 4;
        int tier5 = 5;
    }

    public interface AuthAction {
        String authReal = "authReal";
        String authShop = "authShop";
        String authMerc = "authMerc";
        /**
         * The stored strings for bindCard and bindQuick are spelled bndCard and bndQuick, not like
         * the field names, so matching code must use the constants.
         */
        String bindCard = "bndCard";
        String bindQuick = "bndQuick";
    }

    /**
     * Flag and SwitchState hold the same two values, 0 and 1, declared in opposite order.
     */
    public interface Flag {
        int off = 0;
        int on = 1;
    }

    public interface ModeType {
        int first = 0;
        int second = 1;
        int third = 2;
    }

    public interface Priority2 {
        int lowest = 0;
        int low = 1;
        int medium = 2;
        int high = 3;
    }

    public interface Visibility {
        int hidden = 0;
        int visible = 1;
    }

    /**
     * These are two-character zero-padded strings, so "01" here does not equal "1" from Code or
     * Kind.
     */
    public interface PhaseCode {
        String phase01 = "01";
        String phase02 = "02";
        String phase03 = "03";
        String phase04 = "04";
        String phase05 = "05";
        String phase06 = "06";
        String phase07 = "07";
    }

    /**
     * Names repeat across groups with different values: RankThreshold.level1 is 10 while
     * Level.level1 is 1, and the thresholds climb by 10 up to 70.
     */
    public interface RankThreshold {
        int level1 = 10;
        int level2 = 20;
        int level3 = 30;
        int level4 = 40;
        int level5 = 50;
        int level6 = 60;
        int level7 = 70;
    }

    public interface PayChannel {
        String alipayApp = "pay_alipay_app";
        String weixinApp = "pay_weixin_app";
    }

    public interface ClientPlatform {
        String app = "APP";
        String web = "WEB";
        String none = "NONE";
    }

    public interface ShareType {
        String promotionFund = "SHARE_PROMOTION_FUND";
        String qrCode = "SHARE_QR_CODE";
        String register = "SHARE_REGISTER";
        String creditCard = "SHARE_CREDIT_CARD";
        String channelRate = "SHARE_CHANNEL_RATE";
    }

    public interface MallRole {
        String franchiser = "MALL_FRANCHISER";
        String channelRate = "MALL_CHANNEL_RATE";
        String promoter = "MALL_PROMOTER";
        String partner = "MALL_PARTNER";
        String promotionSpend = "MALL_PROMOTION_SPEND";
    }

    public interface ToggleState {
        int disabled = 0;
        int enabled = 1;
    }

    public interface ProductType {
        String creditCard = "CREDIT_CARD";
        String creditLoan = "CREDIT_LOAN";
    }

    public interface SortOrder {
        int ascending = 1;
        int descending = 2;
    }

    public interface SwitchState {
        int on = 1;
        int off = 0;
    }

    public interface ReviewState {
        int unreviewed = 0;
        int reviewing = 1;
        int reviewed = 2;
    }

    /**
     * The lowest value named here is 3; this group names nothing for 0 to 2.
     */
    public interface OrderStatus {
        int paid = 3;
        int shipped = 4;
        int received = 5;
        int closed = 6;
    }

    public interface ApprovalStatus {
        int approved = 2;
    }

    public interface Access {
        int denied = 0;
        int allowed = 1;
    }

    public interface Direction {
        int up = 1;
        int down = 2;
    }

    public interface Stage {
        int stage0 = 0;
        int stage1 = 1;
        int stage2 = 2;
        int stage3 = 3;
        int stage4 = 4;
        int stage5 = 5;
    }

    public interface Size {
        int small = 1;
        int medium = 2;
        int large = 3;
    }

    public interface Version {
        int version21 = 21;
        int version22 = 22;
    }
}
