/*
 * Holds one trends response: an int state, a message string and a list of DataBean entries. Each
 * entry may carry one AdShopBean and a list of ActListBean records. Every class here is a plain
 * holder whose getters return, and whose setters store, the given value or reference unchanged,
 * with no validation, copying or cross-field logic. The nested types therefore share state only
 * through the references callers hand them. Fields that are never set keep Java defaults: 0 for
 * ints and null for strings, lists and objects.
 */
package com.example.gaowen38.data.bean;

import java.util.List;

public class HomeTrendsBean {

    /**
     * Status code of the response; nothing in this class interprets it, and it reads 0 until set.
     */
    private int state;
    private String message;
    /**
     * Entries of the response; null until setData is called, so callers iterating getData must
     * check for null first.
     */
    private List<DataBean> data;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show through
     * getData.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One trends entry made of content fields, author fields such as nickName and userIconUrl,
     * counters, an optional shop and an optional list of activities.
     */
    public static class DataBean {

        /**
         * The capitalized field name is kept as it stands; getAdShop and setAdShop are its only
         * accessors, and it stays null when the entry carries no shop.
         */
        private AdShopBean AdShop;
        private int id;
        private String content;
        private int userId;
        private String contentUrl;
        private String contentDate;
        private String contentPosition;
        /**
         * Counters are plain ints, so an entry whose count was never set reports 0, which cannot
         * be told apart from a real count of zero.
         */
        private int userCommentCount;
        private int userPraiseCount;
        private String nickName;
        private String userIconUrl;
        private int roleId;
        private int contentType;
        /**
         * These three fields are typed Object, so any value can be stored; readers must check the
         * runtime type, or null, before casting.
         */
        private Object communityId;
        private Object reportStatus;
        private Object reportCount;
        /**
         * Activities tied to this entry; null when absent, and the list reference is shared with
         * whoever set it.
         */
        private List<ActListBean> actList;

        public AdShopBean getAdShop() {
            return AdShop;
        }

        public void setAdShop(AdShopBean AdShop) {
            this.AdShop = AdShop;
        }

        public List<ActListBean> getActList() {
            return actList;
        }

        public void setActList(List<ActListBean> actList) {
            this.actList = actList;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getContentUrl() {
            return contentUrl;
        }

        public void setContentUrl(String contentUrl) {
            this.contentUrl = contentUrl;
        }

        public String getContentDate() {
            return contentDate;
        }

        public void setContentDate(String contentDate) {
            this.contentDate = contentDate;
        }

        public String getContentPosition() {
            return contentPosition;
        }

        public void setContentPosition(String contentPosition) {
            this.contentPosition = contentPosition;
        }

        public int getUserCommentCount() {
            return userCommentCount;
        }

        public void setUserCommentCount(int userCommentCount) {
            this.userCommentCount = userCommentCount;
        }

        public int getUserPraiseCount() {
            return userPraiseCount;
        }

        public void setUserPraiseCount(int userPraiseCount) {
            this.userPraiseCount = userPraiseCount;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getUserIconUrl() {
            return userIconUrl;
        }

        public void setUserIconUrl(String userIconUrl) {
            this.userIconUrl = userIconUrl;
        }

        public int getRoleId() {
            return roleId;
        }

        public void setRoleId(int roleId) {
            this.roleId = roleId;
        }

        public int getContentType() {
            return contentType;
        }

        public void setContentType(int contentType) {
            this.contentType = contentType;
        }

        /**
         * Returns whatever object was stored, which may be null or of any type.
         */
        public Object getCommunityId() {
            return communityId;
        }

        public void setCommunityId(Object communityId) {
            this.communityId = communityId;
        }

        public Object getReportStatus() {
            return reportStatus;
        }

        public void setReportStatus(Object reportStatus) {
            this.reportStatus = reportStatus;
        }

        public Object getReportCount() {
            return reportCount;
        }

        public void setReportCount(Object reportCount) {
            this.reportCount = reportCount;
        }
    }

    /**
     * Shop details attached to a trends entry through the AdShop field of DataBean; only id and
     * shopType are ints, and every other field is a string.
     */
    public static class AdShopBean {

        private int id;
        private String shopName;
        private String officeHours;
        private String shopAddress;
        private String trapeze;
        private String contactInformation;
        private String shopPhotoUrl;
        private String partition;
        /**
         * Int type code that this class gives no meaning to; it reads 0 when never set.
         */
        private int shopType;
        private String shopDiscount;
        private String consumption;
        private String shopLabel;
        private String shopUrl;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getOfficeHours() {
            return officeHours;
        }

        public void setOfficeHours(String officeHours) {
            this.officeHours = officeHours;
        }

        public String getShopAddress() {
            return shopAddress;
        }

        public void setShopAddress(String shopAddress) {
            this.shopAddress = shopAddress;
        }

        public String getTrapeze() {
            return trapeze;
        }

        public void setTrapeze(String trapeze) {
            this.trapeze = trapeze;
        }

        public String getContactInformation() {
            return contactInformation;
        }

        public void setContactInformation(String contactInformation) {
            this.contactInformation = contactInformation;
        }

        public String getShopPhotoUrl() {
            return shopPhotoUrl;
        }

        public void setShopPhotoUrl(String shopPhotoUrl) {
            this.shopPhotoUrl = shopPhotoUrl;
        }

        public String getPartition() {
            return partition;
        }

        public void setPartition(String partition) {
            this.partition = partition;
        }

        public int getShopType() {
            return shopType;
        }

        public void setShopType(int shopType) {
            this.shopType = shopType;
        }

        public String getShopDiscount() {
            return shopDiscount;
        }

        public void setShopDiscount(String shopDiscount) {
            this.shopDiscount = shopDiscount;
        }

        public String getConsumption() {
            return consumption;
        }

        public void setConsumption(String consumption) {
            this.consumption = consumption;
        }

        public String getShopLabel() {
            return shopLabel;
        }

        public void setShopLabel(String shopLabel) {
            this.shopLabel = shopLabel;
        }

        public String getShopUrl() {
            return shopUrl;
        }

        public void setShopUrl(String shopUrl) {
            this.shopUrl = shopUrl;
        }
    }

    /**
     * Activity record listed under a trends entry; shopId is a plain int, and no link to any
     * AdShopBean id is enforced.
     */
    public static class ActListBean {

        private int id;
        private String activityName;
        private String activityAddress;
        private String activityTime;
        private String memberDiscount;
        private String memberConsumption;
        /**
         * Plain int, so a missing value reads 0 rather than null.
         */
        private int shopId;
        private String recommendationUrl;
        private String activityPhoto;

        /**
         * Builds a one-line description with ints bare and strings wrapped in single quotes; for
         * id 3 and activityName "Run" it starts ActListBean{id=3, activityName='Run', and a null
         * string prints as 'null'.
         */
        @Override
        public String toString() {
            return "ActListBean{" +
                    "id=" + id +
                    ", activityName='" + activityName + '\'' +
                    ", activityAddress='" + activityAddress + '\'' +
                    ", activityTime='" + activityTime + '\'' +
                    ", memberDiscount='" + memberDiscount + '\'' +
                    ", memberConsumption='" + memberConsumption + '\'' +
                    ", shopId=" + shopId +
                    ", recommendationUrl='" + recommendationUrl + '\'' +
                    ", activityPhoto='" + activityPhoto + '\'' +
                    '}';
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getActivityName() {
            return activityName;
        }

        public void setActivityName(String activityName) {
            this.activityName = activityName;
        }

        public String getActivityAddress() {
            return activityAddress;
        }

        public void setActivityAddress(String activityAddress) {
            this.activityAddress = activityAddress;
        }

        public String getActivityTime() {
            return activityTime;
        }

        public void setActivityTime(String activityTime) {
            this.activityTime = activityTime;
        }

        public String getMemberDiscount() {
            return memberDiscount;
        }

        public void setMemberDiscount(String memberDiscount) {
            this.memberDiscount = memberDiscount;
        }

        public String getMemberConsumption() {
            return memberConsumption;
        }

        public void setMemberConsumption(String memberConsumption) {
            this.memberConsumption = memberConsumption;
        }

        public int getShopId() {
            return shopId;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        public String getRecommendationUrl() {
            return recommendationUrl;
        }

        public void setRecommendationUrl(String recommendationUrl) {
            this.recommendationUrl = recommendationUrl;
        }

        public String getActivityPhoto() {
            return activityPhoto;
        }

        public void setActivityPhoto(String activityPhoto) {
            this.activityPhoto = activityPhoto;
        }
    }
}
