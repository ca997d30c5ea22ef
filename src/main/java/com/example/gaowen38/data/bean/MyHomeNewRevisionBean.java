/*
 * Mutable feed-item model with a getter and a setter for every field, so code can build an
 * instance or update it in place rather than only read a parsed reply. It combines a post (user,
 * content, counters, flags) with three lists: comments typed as HomeNewRevisionBean's nested
 * CommentListBean, shops, and user essays. The uerActivity flag sits beside those lists, and
 * nothing in this class ties its value to which list is filled.
 */
package com.example.gaowen38.data.bean;

import java.util.List;

public class MyHomeNewRevisionBean {

    /**
     * Exposed through isUerActivity and setUerActivity; it is false on a new instance.
     */
    private boolean uerActivity;
    private int actId;
    private int userId;
    /**
     * Strings are null on a new instance, and nothing here substitutes empty text.
     */
    private String nickName;
    private String userIconUrl;
    private String content;
    private String contentLabel;
    /**
     * A plain int code. The setter does no checks, so any value is accepted, and 0 is the default.
     */
    private int contentType;
    private String contentUrl;
    /**
     * The counters are independent ints, and the setters do not adjust them when commentList
     * changes. Keeping countComment in step with the list is up to the caller.
     */
    private int countComment;
    private int countPraise;
    /**
     * Stored as ints rather than booleans, and nothing here limits them to 0 or 1.
     */
    private int isFollow;
    private int isPraise;
    /**
     * Stored exactly as given; no format is assumed or checked.
     */
    private String trapeze;
    /**
     * The element type comes from HomeNewRevisionBean's nested types, so changing that
     * CommentListBean changes what this list holds.
     */
    private List<HomeNewRevisionBean.DataBean.UserActivityListBean.CommentListBean> commentList;
    private List<MyShopListBean> shopList;
    /**
     * Like the other two lists, it is null on a new instance until its setter is called, so check
     * for null before iterating.
     */
    private List<MyUserActivityListBean> userActivityList;

    public boolean isUerActivity() {
        return uerActivity;
    }

    public void setUerActivity(boolean uerActivity) {
        this.uerActivity = uerActivity;
    }

    public int getActId() {
        return actId;
    }

    public void setActId(int actId) {
        this.actId = actId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContentLabel() {
        return contentLabel;
    }

    public void setContentLabel(String contentLabel) {
        this.contentLabel = contentLabel;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public int getCountComment() {
        return countComment;
    }

    public void setCountComment(int countComment) {
        this.countComment = countComment;
    }

    public int getCountPraise() {
        return countPraise;
    }

    public void setCountPraise(int countPraise) {
        this.countPraise = countPraise;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public String getTrapeze() {
        return trapeze;
    }

    public void setTrapeze(String trapeze) {
        this.trapeze = trapeze;
    }

    /**
     * Returns the stored reference itself, so callers can modify the list in place.
     */
    public List<HomeNewRevisionBean.DataBean.UserActivityListBean.CommentListBean> getCommentList() {
        return commentList;
    }

    /**
     * Keeps the caller's list reference, so later edits to that list show through this bean. Null
     * is accepted.
     */
    public void setCommentList(List<HomeNewRevisionBean.DataBean.UserActivityListBean.CommentListBean> commentList) {
        this.commentList = commentList;
    }

    public List<MyShopListBean> getShopList() {
        return shopList;
    }

    /**
     * Like the other list setters, it keeps the passed reference and accepts null.
     */
    public void setShopList(List<MyShopListBean> shopList) {
        this.shopList = shopList;
    }

    public List<MyUserActivityListBean> getUserActivityList() {
        return userActivityList;
    }

    public void setUserActivityList(List<MyUserActivityListBean> userActivityList) {
        this.userActivityList = userActivityList;
    }

    /**
     * Shop entry with a getter and a setter for each field.
     */
    public static class MyShopListBean {

        /**
         * Defaults to 0 on a new instance, and the setter accepts any value.
         */
        private int id;
        private String shopName;
        private String shopAddress;
        /**
         * A boxed Integer, unlike the int fields, so it may hold null. Assigning a null
         * getShopConsumption() to an int throws NullPointerException.
         */
        private Integer shopConsumption;
        private String shopDiscount;
        private String shopLabel;
        private String shopPhotoUrl;
        /**
         * A plain int, so an unset shop type reads as 0.
         */
        private int shopType;
        private String shopUrl;
        private int jcunitedShopassistant;
        /**
         * These are free-form strings; the class neither parses nor validates hours, details or
         * contact text.
         */
        private String officeHours;
        private String consumptionDetails;
        private String contactInformation;
        private String jcunitedAuthentication;
        private String partition;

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

        public String getShopAddress() {
            return shopAddress;
        }

        public void setShopAddress(String shopAddress) {
            this.shopAddress = shopAddress;
        }

        public Integer getShopConsumption() {
            return shopConsumption;
        }

        public void setShopConsumption(Integer shopConsumption) {
            this.shopConsumption = shopConsumption;
        }

        public String getShopDiscount() {
            return shopDiscount;
        }

        public void setShopDiscount(String shopDiscount) {
            this.shopDiscount = shopDiscount;
        }

        public String getShopLabel() {
            return shopLabel;
        }

        public void setShopLabel(String shopLabel) {
            this.shopLabel = shopLabel;
        }

        public String getShopPhotoUrl() {
            return shopPhotoUrl;
        }

        public void setShopPhotoUrl(String shopPhotoUrl) {
            this.shopPhotoUrl = shopPhotoUrl;
        }

        public int getShopType() {
            return shopType;
        }

        public void setShopType(int shopType) {
            this.shopType = shopType;
        }

        public String getShopUrl() {
            return shopUrl;
        }

        public void setShopUrl(String shopUrl) {
            this.shopUrl = shopUrl;
        }

        public int getJcunitedShopassistant() {
            return jcunitedShopassistant;
        }

        public void setJcunitedShopassistant(int jcunitedShopassistant) {
            this.jcunitedShopassistant = jcunitedShopassistant;
        }

        public String getOfficeHours() {
            return officeHours;
        }

        public void setOfficeHours(String officeHours) {
            this.officeHours = officeHours;
        }

        public String getConsumptionDetails() {
            return consumptionDetails;
        }

        public void setConsumptionDetails(String consumptionDetails) {
            this.consumptionDetails = consumptionDetails;
        }

        public String getContactInformation() {
            return contactInformation;
        }

        public void setContactInformation(String contactInformation) {
            this.contactInformation = contactInformation;
        }

        public String getJcunitedAuthentication() {
            return jcunitedAuthentication;
        }

        public void setJcunitedAuthentication(String jcunitedAuthentication) {
            this.jcunitedAuthentication = jcunitedAuthentication;
        }

        public String getPartition() {
            return partition;
        }

        public void setPartition(String partition) {
            this.partition = partition;
        }
    }

    /**
     * Essay entry holding an id, a title, an essay URL and a photo URL, each with a getter and a
     * setter.
     */
    public static class MyUserActivityListBean {

        private int id;
        private String title;
        private String essayUrl;
        private String essayPhotoUrl;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getEssayUrl() {
            return essayUrl;
        }

        public void setEssayUrl(String essayUrl) {
            this.essayUrl = essayUrl;
        }

        public String getEssayPhotoUrl() {
            return essayPhotoUrl;
        }

        public void setEssayPhotoUrl(String essayPhotoUrl) {
            this.essayPhotoUrl = essayPhotoUrl;
        }
    }
}
