/*
 * Models a response holding one user record in DataBean, with profile strings, an int gender, an
 * int totCount and a nested UserAuthenticationsBean of five int status fields. Reading any status
 * walks getData().getUserAuthentications() first, and either step can return null. All fields are
 * private and read-only.
 */
package com.example.gaowen38.data.bean;

public class HomeNewDynamicVideoBean {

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

        private int userId;
        private String nickname;
        private String userIconUrl;
        private String videoUrl;
        private String constellation;
        private String presentCity;
        private String work;
        /**
         * gender is an int, 0 when absent; the class does not restrict its values.
         */
        private int gender;
        private int totCount;
        /**
         * Null when the source omits it, so reading a status needs two null checks: data first,
         * then this object.
         */
        private UserAuthenticationsBean userAuthentications;

        public int getUserId() {
            return userId;
        }

        public String getNickname() {
            return nickname;
        }

        public String getUserIconUrl() {
            return userIconUrl;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getConstellation() {
            return constellation;
        }

        public String getPresentCity() {
            return presentCity;
        }

        public String getWork() {
            return work;
        }

        public int getGender() {
            return gender;
        }

        public int getTotCount() {
            return totCount;
        }

        public UserAuthenticationsBean getUserAuthentications() {
            return userAuthentications;
        }

        public static class UserAuthenticationsBean {

            /**
             * Five independent ints with no shared rule here; each defaults to 0 when absent.
             */
            private int iconStatus;
            private int workStatus;
            private int studyStatus;
            private int carStatus;
            private int houseStatus;

            public int getIconStatus() {
                return iconStatus;
            }

            public int getWorkStatus() {
                return workStatus;
            }

            public int getStudyStatus() {
                return studyStatus;
            }

            public int getCarStatus() {
                return carStatus;
            }

            public int getHouseStatus() {
                return houseStatus;
            }
        }
    }
}
