/*
 * Response holder whose users sit three levels deep: data, then result, then a list of users with
 * string id, name and portrait.
 */
package com.example.gaowen38.data.bean;

import java.util.List;

public class BlackListBean {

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
         * Each level is a reference that stays null if never assigned, so callers walk data,
         * result and users one step at a time.
         */
        private ResultBean result;

        public ResultBean getResult() {
            return result;
        }

        public static class ResultBean {

            private List<UsersBean> users;

            public List<UsersBean> getUsers() {
                return users;
            }

            public static class UsersBean {

                /**
                 * Unlike the int ids in other beans, this id is a string.
                 */
                private String id;
                private String name;
                private String portrait;

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getPortrait() {
                    return portrait;
                }
            }
        }
    }
}
