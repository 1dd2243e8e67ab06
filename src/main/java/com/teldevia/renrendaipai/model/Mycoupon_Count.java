/*
 * Mutable holder for an error code, an error message and a list of coupon records. Each record
 * carries user, order and date strings plus one nested coupon object with amount, discount,
 * threshold and date strings. Getters return the stored references, and every field is null until
 * its setter runs. The two nested types are inner classes, so records and coupons are built
 * through an enclosing instance.
 */
package com.teldevia.renrendaipai.model;

import java.util.List;

public class Mycoupon_Count {

    private String errorCode;
    private String errorMsg;
    /**
     * Held by reference; getData hands back the same list, so adding or removing entries through
     * it changes this object.
     */
    private List<data> data;

    public List<Mycoupon_Count.data> getData() {
        return data;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setData(List<Mycoupon_Count.data> data) {
        this.data = data;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    /**
     * Inner class, so each record keeps a hidden link to its Mycoupon_Count and is created with
     * outer.new data(). Compared with MycountByOrderNo.data it has no userName field, and its
     * coupon has discount where that one has agents and packages.
     */
    public class data {
        private String agentId;
        /**
         * One coupon per record. couponId on this record and id on the coupon are separate fields
         * that nothing here keeps in step.
         */
        private coupon coupon;
        private String couponId;
        private String couponNo;
        /**
         * These start and end dates belong to the record and are independent of the coupon's own
         * startDate and endDate.
         */
        private String endDate;
        private String orderNo;
        private String packageId;
        private String realName;
        private String receiveTime;
        private String startDate;
        private String suitable;
        private String useTime;
        private String userId;

        public String getAgentId() {
            return agentId;
        }

        public Mycoupon_Count.data.coupon getCoupon() {
            return coupon;
        }

        public String getCouponId() {
            return couponId;
        }

        public String getCouponNo() {
            return couponNo;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getPackageId() {
            return packageId;
        }

        public String getRealName() {
            return realName;
        }

        public String getReceiveTime() {
            return receiveTime;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getSuitable() {
            return suitable;
        }

        public String getUseTime() {
            return useTime;
        }

        public String getUserId() {
            return userId;
        }

        public void setAgentId(String agentId) {
            this.agentId = agentId;
        }

        public void setCoupon(Mycoupon_Count.data.coupon coupon) {
            this.coupon = coupon;
        }

        public void setCouponId(String couponId) {
            this.couponId = couponId;
        }

        public void setCouponNo(String couponNo) {
            this.couponNo = couponNo;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setPackageId(String packageId) {
            this.packageId = packageId;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public void setReceiveTime(String receiveTime) {
            this.receiveTime = receiveTime;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public void setSuitable(String suitable) {
            this.suitable = suitable;
        }

        public void setUseTime(String useTime) {
            this.useTime = useTime;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        /**
         * Inner class of data: constructing one needs a record instance, as in record.new
         * coupon().
         */
        public class coupon {
            private String addTime;
            /**
             * amount, discount and threshold are kept as text, so arithmetic needs parsing, and
             * comparing them as strings misorders values: "9" sorts after "10".
             */
            private String amount;
            private String deleted;
            private String discount;
            private String endDate;
            private String id;
            private String name;
            private String onlySpecialUser;
            private String startDate;
            private String suitType;
            private String threshold;
            private String type;
            /**
             * userCoupons is a plain string, not a list of nested objects.
             */
            private String userCoupons;

            public String getAddTime() {
                return addTime;
            }

            public String getAmount() {
                return amount;
            }

            public String getDeleted() {
                return deleted;
            }

            public String getDiscount() {
                return discount;
            }

            public String getEndDate() {
                return endDate;
            }

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getOnlySpecialUser() {
                return onlySpecialUser;
            }

            public String getStartDate() {
                return startDate;
            }

            public String getSuitType() {
                return suitType;
            }

            public String getThreshold() {
                return threshold;
            }

            public String getType() {
                return type;
            }

            public String getUserCoupons() {
                return userCoupons;
            }

            public void setAddTime(String addTime) {
                this.addTime = addTime;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public void setDeleted(String deleted) {
                this.deleted = deleted;
            }

            public void setDiscount(String discount) {
                this.discount = discount;
            }

            public void setEndDate(String endDate) {
                this.endDate = endDate;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setOnlySpecialUser(String onlySpecialUser) {
                this.onlySpecialUser = onlySpecialUser;
            }

            public void setStartDate(String startDate) {
                this.startDate = startDate;
            }

            public void setSuitType(String suitType) {
                this.suitType = suitType;
            }

            public void setThreshold(String threshold) {
                this.threshold = threshold;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setUserCoupons(String userCoupons) {
                this.userCoupons = userCoupons;
            }
        }
    }
}
