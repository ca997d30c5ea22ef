/*
 * Holds one response about school communities: an int state, a message and a list of DataBean
 * entries. Each entry mixes community fields, such as name, captain and member counts, with school
 * fields, such as name, image URLs and community totals, in one flat object. Accessors store and
 * return values unchanged. Unset fields keep Java defaults: 0 for ints and null otherwise.
 */
package com.example.gaowen38.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Only the nested DataBean implements Serializable and this wrapper does not, so an entry can be
 * serialized on its own but the whole response cannot.
 */
public class RemoteSchoolAssociationBean {

    private int state;
    private String message;
    /**
     * Null until setData is called; the list passed in is kept by reference, not copied.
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

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Serializable with no serialVersionUID, so the runtime derives the version from the class
     * shape, and any field change breaks reading of entries serialized before it.
     */
    public static class DataBean implements Serializable {

        private String communityName;//校社团荣称
        /**
         * Typed Object, so serializing an entry throws NotSerializableException if the value
         * stored here is not itself Serializable.
         */
        private Object communityType;//社团类型
        private String communitySentiment;//社团宣言
        /**
         * communityNumber and communityRealNumber are separate ints; nothing here relates one to
         * the other, and both read 0 until set.
         */
        private int communityNumber;//社团数量
        private String createTime;//创建时间
        private String modifiedTime;//修改时间
        private String communityBackUrl;
        private String communityIconUrl;
        /**
         * An int rather than a name, and it reads 0 when absent.
         */
        private int communityCaptain;
        private String communityBase;
        private int communityRealNumber;
        private int communityCountActivity;
        /**
         * A single int id for the whole entry, even though the entry holds both community and
         * school fields.
         */
        private int id;
        private String schoolName;//学校名称
        private String schoolBackgroundUrl;
        private String schoolIconUrl;
        private int schoolChatCount;//留言数量

        private int schoolCommunityCount;//社区数量
        private int schoolCommunityPeople;//社区人数
        private String schoolBackgroundBannerUrl;//学校社团背景banner

        public String getCommunityName() {
            return communityName;
        }

        public void setCommunityName(String communityName) {
            this.communityName = communityName;
        }

        /**
         * Returns the stored object as it is; callers must check its type, or null, before
         * casting.
         */
        public Object getCommunityType() {
            return communityType;
        }

        public void setCommunityType(Object communityType) {
            this.communityType = communityType;
        }

        public String getCommunitySentiment() {
            return communitySentiment;
        }

        public void setCommunitySentiment(String communitySentiment) {
            this.communitySentiment = communitySentiment;
        }

        public int getCommunityNumber() {
            return communityNumber;
        }

        public void setCommunityNumber(int communityNumber) {
            this.communityNumber = communityNumber;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getModifiedTime() {
            return modifiedTime;
        }

        public void setModifiedTime(String modifiedTime) {
            this.modifiedTime = modifiedTime;
        }

        public String getCommunityBackUrl() {
            return communityBackUrl;
        }

        public void setCommunityBackUrl(String communityBackUrl) {
            this.communityBackUrl = communityBackUrl;
        }

        public String getCommunityIconUrl() {
            return communityIconUrl;
        }

        public void setCommunityIconUrl(String communityIconUrl) {
            this.communityIconUrl = communityIconUrl;
        }

        public int getCommunityCaptain() {
            return communityCaptain;
        }

        public void setCommunityCaptain(int communityCaptain) {
            this.communityCaptain = communityCaptain;
        }

        public String getCommunityBase() {
            return communityBase;
        }

        public void setCommunityBase(String communityBase) {
            this.communityBase = communityBase;
        }

        public int getCommunityRealNumber() {
            return communityRealNumber;
        }

        public void setCommunityRealNumber(int communityRealNumber) {
            this.communityRealNumber = communityRealNumber;
        }

        public int getCommunityCountActivity() {
            return communityCountActivity;
        }

        public void setCommunityCountActivity(int communityCountActivity) {
            this.communityCountActivity = communityCountActivity;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public void setSchoolName(String schoolName) {
            this.schoolName = schoolName;
        }

        public String getSchoolBackgroundUrl() {
            return schoolBackgroundUrl;
        }

        public void setSchoolBackgroundUrl(String schoolBackgroundUrl) {
            this.schoolBackgroundUrl = schoolBackgroundUrl;
        }

        public String getSchoolIconUrl() {
            return schoolIconUrl;
        }

        public void setSchoolIconUrl(String schoolIconUrl) {
            this.schoolIconUrl = schoolIconUrl;
        }

        public int getSchoolChatCount() {
            return schoolChatCount;
        }

        public void setSchoolChatCount(int schoolChatCount) {
            this.schoolChatCount = schoolChatCount;
        }

        public int getSchoolCommunityCount() {
            return schoolCommunityCount;
        }

        public void setSchoolCommunityCount(int schoolCommunityCount) {
            this.schoolCommunityCount = schoolCommunityCount;
        }

        public int getSchoolCommunityPeople() {
            return schoolCommunityPeople;
        }

        public void setSchoolCommunityPeople(int schoolCommunityPeople) {
            this.schoolCommunityPeople = schoolCommunityPeople;
        }

        public String getSchoolBackgroundBannerUrl() {
            return schoolBackgroundBannerUrl;
        }

        public void setSchoolBackgroundBannerUrl(String schoolBackgroundBannerUrl) {
            this.schoolBackgroundBannerUrl = schoolBackgroundBannerUrl;
        }
    }
}
