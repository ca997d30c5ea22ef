/*
 * Mirrors a three-level result, result then addressComponent then city and district, so reading
 * the city walks getResult().getAddressComponent().getCity(), and any level can be null.
 */
package com.example.gaowen38.data.bean;

public class GPSBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private AddressComponentBean addressComponent;

        public AddressComponentBean getAddressComponent() {
            return addressComponent;
        }

        public static class AddressComponentBean {

            private String city;
            private String district;

            public String getCity() {
                return city;
            }

            public String getDistrict() {
                return district;
            }
        }
    }
}
