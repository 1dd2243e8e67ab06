/*
 * Mutable holder for an error code, an error message and a single data object. That object carries
 * user and agent strings, coupon ids, an order number, dates and times, plus a nested coupon
 * object with its own amount, threshold, type and date strings. Both nested classes are static, so
 * new MycountByOrderNo.data() and new MycountByOrderNo.data.coupon() work without an enclosing
 * instance. Getters return exactly what the setters stored, and every field starts out null.
 */
package com.teldevia.renrendaipai.model;

public class MycountByOrderNo {
    private String errorCode;
    private String errorMsg;
    /**
     * A single object, not a list; getData returns null until setData has been called.
     */
    private data data;

    public data getData() {
        return data;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setData(MycountByOrderNo.data data) {
        this.data = data;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    /**
     * Its fields are declared after the accessors that read them, which Java permits; realName is
     * declared first and the rest after the methods.
     */
    public static class data {
        private String realName;

        public String getAgentId() {
            return agentId;
        }

        public MycountByOrderNo.data.coupon getCoupon() {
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

        public String getUserName() {
            return userName;
        }

        public void setAgentId(String agentId) {
            this.agentId = agentId;
        }

        public void setCoupon(MycountByOrderNo.data.coupon coupon) {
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

        public void setUserName(String userName) {
            this.userName = userName;
        }

        private String agentId;
        /**
         * The nested coupon is stored separately from couponId and couponNo below. Nothing in this
         * class keeps couponId equal to coupon.getId(), so the two can disagree if they are set
         * independently.
         */
        private coupon coupon;
        private String couponId;
        private String couponNo;
        /**
         * These dates belong to the data record and are distinct from the startDate and endDate
         * inside coupon; setting one pair leaves the other unchanged.
         */
        private String endDate;
        private String orderNo;
        private String packageId;
        private String receiveTime;
        private String startDate;
        private String suitable;
        private String useTime;
        private String userId;
        private String userName;

        /**
         * Static nested class holding the coupon's details. agents, packages and userCoupons are
         * plain strings here, not collections, so this class exposes them only as text.
         */
        public static class coupon {
            private String addTime;
            private String agents;
            /**
             * amount and threshold are text, so comparing them needs both parsed to numbers first:
             * "100" and "50" compare correctly as numbers, but as strings "100" sorts before "50".
             */
            private String amount;
            private String deleted;
            private String endDate;
            private String id;
            private String name;
            /**
             * onlySpecialUser and deleted are strings rather than booleans, so testing them means
             * comparing strings and handling null.
             */
            private String onlySpecialUser;
            private String packages;
            private String startDate;
            private String suitType;
            private String threshold;
            private String type;
            private String userCoupons;

            public String getAddTime() {
                return addTime;
            }

            public String getAgents() {
                return agents;
            }

            public String getAmount() {
                return amount;
            }

            public String getDeleted() {
                return deleted;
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

            public String getPackages() {
                return packages;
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

            public void setAgents(String agents) {
                this.agents = agents;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public void setDeleted(String deleted) {
                this.deleted = deleted;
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

            public void setPackages(String packages) {
                this.packages = packages;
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
