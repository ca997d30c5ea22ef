/*
 * Models a response whose DataBean groups three independent lists: essay entries, shop entries and
 * user activity entries. Each UserActivityListBean also nests its own list of CommentListBean
 * entries, making a two-level list. No field is shared or cross-checked between the lists, and
 * every class exposes values only through getters, so any list or nested list may be null and
 * needs a check before use.
 */
package com.example.gaowen38.data.bean;

import java.util.List;

public class HomeNewRevisionBean {

    private int state;
    private String message;
    private DataBean data;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Each of the three lists is null, not empty, when the source omits it, and a missing one
         * does not affect the others.
         */
        private List<EssayListBean> essayList;
        private List<ShopListBean> shopList;
        private List<UserActivityListBean> userActivityList;

        public List<EssayListBean> getEssayList() {
            return essayList;
        }

        public List<ShopListBean> getShopList() {
            return shopList;
        }

        public List<UserActivityListBean> getUserActivityList() {
            return userActivityList;
        }

        /**
         * Four fields: an int id and three strings, with essayUrl and essayPhotoUrl kept as plain
         * text and no format check.
         */
        public static class EssayListBean {

            private int id;
            private String title;
            private String essayUrl;
            private String essayPhotoUrl;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getEssayUrl() {
                return essayUrl;
            }

            public String getEssayPhotoUrl() {
                return essayPhotoUrl;
            }
        }

        /**
         * Fifteen fields; shopType and jcunitedShopassistant are ints while jcunitedAuthentication
         * is a String, so callers read them differently.
         */
        public static class ShopListBean {

            private int id;
            private String shopName;
            private String shopAddress;
            /**
             * shopConsumption is a String, unlike the double amounts in HasBeenSpendingBean, so
             * any arithmetic on it needs parsing first.
             */
            private String shopConsumption;
            private String shopDiscount;
            private String shopLabel;
            private String shopPhotoUrl;
            /**
             * shopType is an int with no range checked here; any integer from the source passes
             * through.
             */
            private int shopType;
            private String shopUrl;
            private int jcunitedShopassistant;
            private String officeHours;
            private String consumptionDetails;
            private String contactInformation;
            private String jcunitedAuthentication;
            private String partition;

            public int getId() {
                return id;
            }

            public String getShopName() {
                return shopName;
            }

            public String getShopAddress() {
                return shopAddress;
            }

            public String getShopConsumption() {
                return shopConsumption;
            }

            public String getShopDiscount() {
                return shopDiscount;
            }

            public String getShopLabel() {
                return shopLabel;
            }

            public String getShopPhotoUrl() {
                return shopPhotoUrl;
            }

            public int getShopType() {
                return shopType;
            }

            public String getShopUrl() {
                return shopUrl;
            }

            public int getJcunitedShopassistant() {
                return jcunitedShopassistant;
            }

            public String getOfficeHours() {
                return officeHours;
            }

            public String getConsumptionDetails() {
                return consumptionDetails;
            }

            public String getContactInformation() {
                return contactInformation;
            }

            public String getJcunitedAuthentication() {
                return jcunitedAuthentication;
            }

            public String getPartition() {
                return partition;
            }
        }

        /**
         * Fourteen fields: seven ints, six strings and one nested comment list.
         */
        public static class UserActivityListBean {

            private int actId;
            private int userId;
            private String nickName;
            private String userIconUrl;
            private String content;
            private String contentLabel;
            private int contentType;
            private String contentUrl;
            /**
             * countComment is stored apart from commentList and nothing here makes it equal the
             * list's size, so a count of 12 can sit beside a list of 3.
             */
            private int countComment;
            private int countPraise;
            /**
             * isFollow and isPraise are ints, not booleans, so callers compare them with a number;
             * values other than 0 or 1 are not blocked.
             */
            private int isFollow;
            private int isPraise;
            private String trapeze;
            /**
             * Null when absent, so iterating an entry's comments needs a check even when
             * countComment is above 0.
             */
            private List<CommentListBean> commentList;

            public int getActId() {
                return actId;
            }

            public int getUserId() {
                return userId;
            }

            public String getNickName() {
                return nickName;
            }

            public String getUserIconUrl() {
                return userIconUrl;
            }

            public String getContent() {
                return content;
            }

            public String getContentLabel() {
                return contentLabel;
            }

            public int getContentType() {
                return contentType;
            }

            public String getContentUrl() {
                return contentUrl;
            }

            public int getCountComment() {
                return countComment;
            }

            public int getCountPraise() {
                return countPraise;
            }

            public int getIsFollow() {
                return isFollow;
            }

            public int getIsPraise() {
                return isPraise;
            }

            public String getTrapeze() {
                return trapeze;
            }

            public List<CommentListBean> getCommentList() {
                return commentList;
            }

            /**
             * Holds just a nickname and a content string per comment, with no id or time.
             */
            public static class CommentListBean {

                private String nickName;
                private String content;

                public String getNickName() {
                    return nickName;
                }

                public String getContent() {
                    return content;
                }
            }
        }
    }
}
