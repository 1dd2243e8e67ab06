/*
 * Holds a coupon list response as a tree of Java-serializable objects. The envelope holds a list
 * of data records, each record holds one coupon, and each coupon holds lists of agents and
 * packages, each of which may carry an empty map object. Every class in the tree implements
 * Serializable, so the whole response can be written with Java object serialization, provided each
 * List instance stored in it is itself serializable. Fields are Strings, Lists or nested types,
 * stored and returned as given with no parsing, copying or defaults.
 */
package com.teldevia.renrendaipai.model;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared here or in any nested class, so the JVM derives one from each
 * class's structure. Adding, removing or retyping a field therefore makes instances serialized
 * before the change fail to deserialize.
 */
public class MyCouponFragmentListModel implements Serializable {
    private String errorCode;
    private String errorMsg;
    /**
     * The List interface is not Serializable itself. Serialization succeeds only when the runtime
     * list, such as an ArrayList, and each of its elements are serializable; a null list is simply
     * written as null.
     */
    private List<data> data;

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list appear in this model and in
     * anything serialized from it afterwards.
     */
    public void setData(List<data> data) {
        this.data = data;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    /**
     * Returns the stored list itself, not a copy, so elements added through it are included the
     * next time the model is serialized.
     */
    public List<data> getData() {
        return data;
    }

    /**
     * Both data and coupon carry their own startDate and endDate strings. Nothing relates the
     * record's dates to the coupon's, so the two pairs can differ.
     */
    public static class data implements Serializable {
        private String agentId;
        /**
         * Null until setCoupon is called, so a call such as getCoupon().getName() throws
         * NullPointerException unless the value is checked first.
         */
        private coupon coupon;
        private String couponId;
        private String couponNo;
        private String endDate;
        private String itemType;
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

        public com.teldevia.renrendaipai.model.MyCouponFragmentListModel.data.coupon getCoupon() {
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

        public String getItemType() {
            return itemType;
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

        public void setCoupon(com.teldevia.renrendaipai.model.MyCouponFragmentListModel.data.coupon coupon) {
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

        public void setItemType(String itemType) {
            this.itemType = itemType;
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
         * amount, discount and threshold are Strings with no parsing. Numeric checks need
         * conversion first, because text order misleads: "50".compareTo("100") is positive.
         */
        public static class coupon implements Serializable {
            private String addTime;
            /**
             * The three list fields, agents, carServerTypeSList and packages, may each be null or
             * empty independently. None is initialized to an empty list, so any loop over them
             * must handle null.
             */
            private List<agents> agents;
            private String amount;
            /**
             * The elements are Strings, which are serializable, so this list only needs a
             * serializable List implementation to be written.
             */
            private List<String> carServerTypeSList;
            private String deleted;
            private String discount;
            private String endDate;
            private String id;
            private String name;
            private String onlySpecialUser;
            private List<packages> packages;
            private String startDate;
            private String suitType;
            private String threshold;
            private String type;
            private String userCoupons;

            public String getAddTime() {
                return addTime;
            }

            public List<com.teldevia.renrendaipai.model.MyCouponFragmentListModel.data.coupon.agents> getAgents() {
                return agents;
            }

            public String getAmount() {
                return amount;
            }

            public List<String> getCarServerTypeSList() {
                return carServerTypeSList;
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

            public List<com.teldevia.renrendaipai.model.MyCouponFragmentListModel.data.coupon.packages> getPackages() {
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

            /**
             * Stores the list reference as given. Whatever List implementation is passed must
             * itself implement Serializable, or serializing the coupon fails.
             */
            public void setAgents(List<com.teldevia.renrendaipai.model.MyCouponFragmentListModel.data.coupon.agents> agents) {
                this.agents = agents;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public void setCarServerTypeSList(List<String> carServerTypeSList) {
                this.carServerTypeSList = carServerTypeSList;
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

            public void setPackages(List<com.teldevia.renrendaipai.model.MyCouponFragmentListModel.data.coupon.packages> packages) {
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

            /**
             * Describes one package offer whose agentId and agentName are copied into each package
             * rather than pointing to an agents entry. Nothing checks that they match any element
             * of the coupon's agents list.
             */
            public static class packages implements Serializable {
                private String agentId;
                private String agentName;
                private String compensateAmount;
                /**
                 * Holds an instance of the empty map class below. Since that class has no fields,
                 * the only thing this field can show is whether it is null or not.
                 */
                private map map;
                /**
                 * packageAmount and compensateAmount are independent Strings, and nothing derives
                 * one from the other.
                 */
                private String packageAmount;
                private String packageId;
                private String packageIntro;
                private String packageName;
                /**
                 * Stored as a String, so a remaining count must be parsed before any comparison,
                 * for example Integer.parseInt("3") gives 3. A null or empty value makes
                 * Integer.parseInt throw NumberFormatException.
                 */
                private String residueReceivingQuantity;

                public String getAgentId() {
                    return agentId;
                }

                public String getAgentName() {
                    return agentName;
                }

                public String getCompensateAmount() {
                    return compensateAmount;
                }

                public com.teldevia.renrendaipai.model.MyCouponFragmentListModel.data.coupon.packages.map getMap() {
                    return map;
                }

                public String getPackageAmount() {
                    return packageAmount;
                }

                public String getPackageId() {
                    return packageId;
                }

                public String getPackageIntro() {
                    return packageIntro;
                }

                public String getPackageName() {
                    return packageName;
                }

                public String getResidueReceivingQuantity() {
                    return residueReceivingQuantity;
                }

                public void setAgentId(String agentId) {
                    this.agentId = agentId;
                }

                public void setAgentName(String agentName) {
                    this.agentName = agentName;
                }

                public void setCompensateAmount(String compensateAmount) {
                    this.compensateAmount = compensateAmount;
                }

                /**
                 * Accepts only packages.map. The map class declared inside agents is a different
                 * type despite the same simple name, so an instance of one cannot be set where the
                 * other is expected.
                 */
                public void setMap(com.teldevia.renrendaipai.model.MyCouponFragmentListModel.data.coupon.packages.map map) {
                    this.map = map;
                }

                public void setPackageAmount(String packageAmount) {
                    this.packageAmount = packageAmount;
                }

                public void setPackageId(String packageId) {
                    this.packageId = packageId;
                }

                public void setPackageIntro(String packageIntro) {
                    this.packageIntro = packageIntro;
                }

                public void setPackageName(String packageName) {
                    this.packageName = packageName;
                }

                public void setResidueReceivingQuantity(String residueReceivingQuantity) {
                    this.residueReceivingQuantity = residueReceivingQuantity;
                }

                /**
                 * Declares no fields, so an instance carries no data. It implements
                 * Serializable, so a packages object with a non-null map can be serialized.
                 */
                public static class map implements Serializable {
                }
            }

            /**
             * minPrice and maxPrice are separate Strings. Nothing checks that either one parses as
             * a number or that minPrice is not above maxPrice.
             */
            public static class agents implements Serializable {
                private String agentAge;
                private String agentId;
                private String agentIntro;
                private String agentName;
                private map map;
                private String maxPrice;
                private String minPrice;
                /**
                 * Has the same name and String type as the packages field, but is stored per
                 * agent. An agent's remaining count and a package's remaining count are therefore
                 * separate values that are never reconciled.
                 */
                private String residueReceivingQuantity;

                public String getAgentAge() {
                    return agentAge;
                }

                public String getAgentId() {
                    return agentId;
                }

                public String getAgentIntro() {
                    return agentIntro;
                }

                public String getAgentName() {
                    return agentName;
                }

                public com.teldevia.renrendaipai.model.MyCouponFragmentListModel.data.coupon.agents.map getMap() {
                    return map;
                }

                public String getMaxPrice() {
                    return maxPrice;
                }

                public String getMinPrice() {
                    return minPrice;
                }

                public String getResidueReceivingQuantity() {
                    return residueReceivingQuantity;
                }

                public void setAgentAge(String agentAge) {
                    this.agentAge = agentAge;
                }

                public void setAgentId(String agentId) {
                    this.agentId = agentId;
                }

                public void setAgentIntro(String agentIntro) {
                    this.agentIntro = agentIntro;
                }

                public void setAgentName(String agentName) {
                    this.agentName = agentName;
                }

                public void setMap(com.teldevia.renrendaipai.model.MyCouponFragmentListModel.data.coupon.agents.map map) {
                    this.map = map;
                }

                public void setMaxPrice(String maxPrice) {
                    this.maxPrice = maxPrice;
                }

                public void setMinPrice(String minPrice) {
                    this.minPrice = minPrice;
                }

                public void setResidueReceivingQuantity(String residueReceivingQuantity) {
                    this.residueReceivingQuantity = residueReceivingQuantity;
                }

                /**
                 * Declares no fields and implements Serializable, so a non-null value here does
                 * not stop the enclosing coupon from being serialized.
                 */
                public static class map implements Serializable {
                }
            }
        }
    }
}
