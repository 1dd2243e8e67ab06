/*
 * Holds one response made of an error code, an error message and a data object that groups three
 * lists of entries named hasUselist, noUselist and outTimeUselist. Each entry has its own string
 * fields and one nested coupon object, and each coupon holds lists of agents and packages, each
 * with a nested map object. Callers build or read the tree only through the no-argument
 * constructors and the plain getters and setters; the class does no parsing, defaulting, copying
 * or checking. Every value is stored as a String or a List exactly as given, and any field never
 * set stays null.
 */
package com.teldevia.renrendaipai.model;

import java.util.List;

/**
 * No constructor is declared, so the implicit public no-argument one leaves data, errorCode and
 * errorMsg null. On a fresh instance, getData() returns null, and a chained call such as
 * getData().getHasUselist() throws a NullPointerException. Callers must null-check each level
 * before going deeper.
 */
public class MyCouponListModel {

    /**
     * The field shares its name with the nested type data. Java resolves the first word as the
     * type and the second as the variable, so renaming either one means updating every getter and
     * setter signature that mentions it.
     */
    private data data;
    /**
     * The code is kept as text, and nothing here ties it to whether data is set. A model can carry
     * both an error code and a filled data object, or neither, and callers decide which one to
     * trust.
     */
    private String errorCode;
    /**
     * The message is stored independently of errorCode. Setting one never clears or changes the
     * other, so a stale message can remain if only the code is replaced.
     */
    private String errorMsg;

    /**
     * Returns the stored reference itself. Changes made through the returned object, such as
     * setting one of its lists, show up in this model too.
     */
    public data getData() {
        return data;
    }

    /**
     * Gives back the raw code string with no trimming or conversion. An empty string and null are
     * different results, and callers comparing codes should use equals rather than ==.
     */
    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    /**
     * Replaces the whole data subtree in one step. The previous object and its three lists are no
     * longer reachable from this model, and passing null is accepted and makes getData return null
     * again.
     */
    public void setData(data data) {
        this.data = data;
    }

    /**
     * Stores the code as given, with no validation against any set of known values.
     */
    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    /**
     * The class is static, so an instance can be created with new MyCouponListModel.data() without
     * any outer model. It only holds three list references, each typed to its own entry class, so
     * an entry of one kind cannot be added to another kind's list.
     */
    public static class data {
        /**
         * Stays null until setHasUselist is called. A null list and an empty list mean different
         * things to callers, because iterating a null list throws while iterating an empty one
         * simply does nothing.
         */
        private List<hasUselist> hasUselist;
        /**
         * Typed with the noUselist entry class declared further down, which has the same field
         * names as the other two entry classes but is a separate type.
         */
        private List<noUselist> noUselist;
        /**
         * Typed with the outTimeUselist entry class declared just below. Like the other two lists,
         * nothing here sorts, filters or deduplicates its elements.
         */
        private List<outTimeUselist> outTimeUselist;

        /**
         * Hands out the live list rather than a copy. Adding or removing elements through the
         * result changes what every later caller of this getter sees.
         */
        public List<hasUselist> getHasUselist() {
            return hasUselist;
        }

        /**
         * Returns the noUselist list reference unchanged, or null when the list has never been
         * set.
         */
        public List<noUselist> getNoUselist() {
            return noUselist;
        }

        public List<outTimeUselist> getOutTimeUselist() {
            return outTimeUselist;
        }

        /**
         * Keeps the caller's list object directly. If the caller later changes that same list, the
         * change appears here with no further setter call.
         */
        public void setHasUselist(List<hasUselist> hasUselist) {
            this.hasUselist = hasUselist;
        }

        public void setNoUselist(List<noUselist> noUselist) {
            this.noUselist = noUselist;
        }

        /**
         * Replaces the reference only. The old list object is left untouched and may still be held
         * and changed elsewhere.
         */
        public void setOutTimeUselist(List<outTimeUselist> outTimeUselist) {
            this.outTimeUselist = outTimeUselist;
        }

        /**
         * One entry in the outTimeUselist list. Its fields mirror those of noUselist and
         * hasUselist one for one, but because the classes are distinct, moving an entry to another
         * list means building an object of the other class and copying each field across.
         */
        public static class outTimeUselist {

            /**
             * A top-level agentId sits here alongside agentId fields inside the nested packages
             * and agents objects. Nothing keeps them equal, so callers must pick which level to
             * read.
             */
            private String agentId;
            /**
             * The field type resolves to this class's own nested coupon class, declared below, and
             * not to the coupon classes inside noUselist or hasUselist.
             */
            private coupon coupon;
            /**
             * Kept apart from coupon.id. The class never checks that the two match or that either
             * is present.
             */
            private String couponId;
            private String couponNo;
            /**
             * The entry carries its own endDate while coupon carries another. Both are free-form
             * text, with no date parsing or format check, so comparing them as strings only orders
             * them correctly if they share a fixed-width format.
             */
            private String endDate;
            private String itemType;
            private String orderNo;
            private String packageId;
            private String realName;
            /**
             * The receive and use times are plain strings. The model does not check that useTime
             * comes after receiveTime or that either one lies between startDate and endDate.
             */
            private String receiveTime;
            private String startDate;
            private String suitable;
            private String useTime;
            private String userId;

            public String getAgentId() {
                return agentId;
            }

            /**
             * Returns the nested coupon object itself, or null if none was set. Editing that
             * object changes this entry directly.
             */
            public coupon getCoupon() {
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

            /**
             * Accepts only outTimeUselist.coupon. Passing a noUselist.coupon or hasUselist.coupon
             * does not compile, even though the fields have the same names.
             */
            public void setCoupon(coupon coupon) {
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
             * Coupon details nested inside an outTimeUselist entry. Alongside many string fields
             * it holds two lists, one of agents and one of packages, and both stay null until set.
             */
            public static class coupon {

                private String addTime;
                /**
                 * Typed with this coupon's own agents class, so the list holds only
                 * outTimeUselist.coupon.agents objects.
                 */
                private List<agents> agents;
                /**
                 * The amount is held as text, so ordering or arithmetic needs parsing first. For
                 * example, "100".compareTo("20") is negative because the character '1' sorts
                 * before '2', so string comparison would put 100 below 20.
                 */
                private String amount;
                /**
                 * A list of plain strings with no element type beyond String. Duplicates and nulls
                 * inside the list are not filtered.
                 */
                private List<String> carServerTypeSList;
                /**
                 * Stored as a String rather than a boolean. Any non-null value, including text
                 * that reads as false, is a non-null reference, so callers must compare the text
                 * explicitly instead of null-checking it.
                 */
                private String deleted;
                private String discount;
                private String endDate;
                private String id;
                private String name;
                private String onlySpecialUser;
                private List<packages> packages;
                private String startDate;
                private String suitType;
                /**
                 * Kept as text, like amount and discount. Nothing here relates the three values to
                 * one another or checks that any of them is numeric.
                 */
                private String threshold;
                private String type;
                private String userCoupons;

                public String getAddTime() {
                    return addTime;
                }

                /**
                 * The fully qualified element type names the same class as the short agents used
                 * in the field declaration, so this getter returns exactly the stored list.
                 */
                public List<MyCouponListModel.data.outTimeUselist.coupon.agents> getAgents() {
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

                /**
                 * Returns the stored packages list, whose elements are this coupon's own packages
                 * class, without copying it.
                 */
                public List<MyCouponListModel.data.outTimeUselist.coupon.packages> getPackages() {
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
                 * The parameter's fully qualified type matches the field, so only lists of
                 * outTimeUselist.coupon.agents are accepted.
                 */
                public void setAgents(List<MyCouponListModel.data.outTimeUselist.coupon.agents> agents) {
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

                /**
                 * Replaces the packages reference. Setting null removes the list entirely, which
                 * is different from setting an empty one.
                 */
                public void setPackages(List<MyCouponListModel.data.outTimeUselist.coupon.packages> packages) {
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
                 * One package within an outTimeUselist coupon. Its plain string fields go through
                 * matching getters and setters, while its map field is typed unusually, as
                 * described at that field.
                 */
                public static class packages {

                    private String agentId;
                    private String agentName;
                    private String compensateAmount;
                    /**
                     * The type is written as noUselist.coupon.packages.map, which Java finds
                     * through the enclosing data class. Objects stored or returned here are
                     * therefore that class, and anything passed to setMap must be of it.
                     */
                    private noUselist.coupon.packages.map map;
                    private String packageAmount;
                    private String packageId;
                    private String packageIntro;
                    private String packageName;
                    /**
                     * A quantity kept as text. Any check such as whether it is above zero needs
                     * Integer.parseInt or similar, which throws NumberFormatException on non-digit
                     * text or null input.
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

                    /**
                     * The return type matches the field's noUselist-based type, so callers receive
                     * a noUselist.coupon.packages.map reference or null.
                     */
                    public noUselist.coupon.packages.map getMap() {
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
                     * Accepts the same noUselist-based map type as the field. Code that builds
                     * objects of this class must create a noUselist.coupon.packages.map to pass
                     * in.
                     */
                    public void setMap(noUselist.coupon.packages.map map) {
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
                     * Declares no fields or methods. An instance carries no data beyond its own
                     * identity.
                     */
                    public static class map {
                    }
                }

                /**
                 * One agent within an outTimeUselist coupon. Unlike packages, its map field uses
                 * the map class nested right inside this class.
                 */
                public static class agents {

                    private String agentAge;
                    private String agentId;
                    private String agentIntro;
                    private String agentName;
                    /**
                     * Here the short name map resolves to this agents class's own nested map,
                     * declared at its end.
                     */
                    private map map;
                    /**
                     * The price bounds are two independent strings. Nothing ensures that minPrice
                     * does not exceed maxPrice, and a text comparison would wrongly rank "100"
                     * below "20", so parse both before comparing them.
                     */
                    private String maxPrice;
                    private String minPrice;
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

                    /**
                     * The qualified return type is the same as the field's short map type, namely
                     * this class's own nested map.
                     */
                    public MyCouponListModel.data.outTimeUselist.coupon.agents.map getMap() {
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

                    /**
                     * Stores the given map reference directly. Null is accepted.
                     */
                    public void setMap(MyCouponListModel.data.outTimeUselist.coupon.agents.map map) {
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
                     * An empty class with no members. The map field above can only hold an
                     * instance of it or null.
                     */
                    public static class map {
                    }
                }
            }
        }

        /**
         * One entry in the noUselist list. It has the same field names and plain accessors as the
         * other two entry classes but is a separate type, with its own nested coupon, packages,
         * agents and map classes.
         */
        public static class noUselist {

            private String agentId;
            /**
             * Resolves to noUselist's own coupon class, declared below, so entries of this kind
             * never share a coupon type with the other lists.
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

            public coupon getCoupon() {
                return coupon;
            }

            /**
             * Returns the couponId string as stored. It is not derived from coupon.id, and the two
             * can differ or be null independently.
             */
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

            /**
             * Only a noUselist.coupon fits here, and the previous coupon object, if any, is simply
             * dropped from this entry.
             */
            public void setCoupon(coupon coupon) {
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
             * Coupon details for a noUselist entry. Its getters and setters use the short names
             * agents and packages, which resolve to the classes nested directly inside it.
             */
            public static class coupon {

                private String addTime;
                /**
                 * Holds only noUselist.coupon.agents objects, and stays null until setAgents is
                 * called.
                 */
                private List<agents> agents;
                private String amount;
                private List<String> carServerTypeSList;
                private String deleted;
                private String discount;
                private String endDate;
                private String id;
                private String name;
                private String onlySpecialUser;
                /**
                 * Elements are noUselist.coupon.packages objects, and each one can carry a map of
                 * the type that outTimeUselist's packages also use.
                 */
                private List<packages> packages;
                private String startDate;
                private String suitType;
                private String threshold;
                private String type;
                private String userCoupons;

                public String getAddTime() {
                    return addTime;
                }

                /**
                 * Returns the live agents list, so changes made through it are visible to all
                 * holders of this coupon.
                 */
                public List<agents> getAgents() {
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

                public List<packages> getPackages() {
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

                public void setAgents(List<agents> agents) {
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

                public void setPackages(List<packages> packages) {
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
                 * One package within a noUselist coupon. Its map field resolves to the nested map
                 * class at its end, the same class that outTimeUselist.coupon.packages names
                 * explicitly.
                 */
                public static class packages {

                    private String agentId;
                    private String agentName;
                    private String compensateAmount;
                    /**
                     * Short for noUselist.coupon.packages.map inside this class. Objects of that
                     * type can be placed both here and in outTimeUselist's packages without
                     * conversion.
                     */
                    private map map;
                    private String packageAmount;
                    private String packageId;
                    private String packageIntro;
                    private String packageName;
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

                    public map getMap() {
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
                     * Takes the nested map type and stores it directly, with no null check.
                     */
                    public void setMap(map map) {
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
                     * Has no members. Because outTimeUselist.coupon.packages also names this
                     * class, renaming or moving it breaks both places.
                     */
                    public static class map {
                    }
                }

                /**
                 * One agent within a noUselist coupon. Its fields match those of the other agents
                 * classes, but its map field uses this class's own nested map.
                 */
                public static class agents {

                    private String agentAge;
                    private String agentId;
                    private String agentIntro;
                    private String agentName;
                    /**
                     * Resolves to the map class declared inside this agents class, not to the one
                     * under packages.
                     */
                    private map map;
                    private String maxPrice;
                    private String minPrice;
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

                    public map getMap() {
                        return map;
                    }

                    /**
                     * Returns maxPrice as raw text, with no parsing and no ordering check against
                     * minPrice.
                     */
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

                    public void setMap(map map) {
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
                     * Empty marker type for the agent's map field, with no fields or behavior.
                     */
                    public static class map {
                    }
                }
            }
        }

        /**
         * One entry in the hasUselist list. Its layout matches the other two entry classes, and it
         * has its own coupon class whose packages and agents each resolve map to their own nested
         * class.
         */
        public static class hasUselist {

            private String agentId;
            /**
             * Resolves to hasUselist.coupon. Until setCoupon is called, getCoupon returns null,
             * and chained reads like getCoupon().getAmount() throw.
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

            public coupon getCoupon() {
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

            /**
             * Returns useTime as stored text. Nothing here fills it in automatically or requires
             * it to be set.
             */
            public String getUseTime() {
                return useTime;
            }

            public String getUserId() {
                return userId;
            }

            public void setAgentId(String agentId) {
                this.agentId = agentId;
            }

            /**
             * Only a hasUselist.coupon is accepted, which keeps each entry kind paired with its
             * own coupon type.
             */
            public void setCoupon(coupon coupon) {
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
             * Coupon details for a hasUselist entry, with the same fields as the other two coupon
             * classes. The model keeps only what the setters were given, and no field is computed
             * from another.
             */
            public static class coupon {

                private String addTime;
                private List<agents> agents;
                private String amount;
                private List<String> carServerTypeSList;
                private String deleted;
                private String discount;
                private String endDate;
                private String id;
                private String name;
                private String onlySpecialUser;
                /**
                 * Holds hasUselist.coupon.packages objects, which are distinct from the packages
                 * classes under the other two entry kinds.
                 */
                private List<packages> packages;
                private String startDate;
                private String suitType;
                private String threshold;
                private String type;
                private String userCoupons;

                public String getAddTime() {
                    return addTime;
                }

                public List<agents> getAgents() {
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

                /**
                 * Returns the live packages list, or null if it was never set.
                 */
                public List<packages> getPackages() {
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

                public void setAgents(List<agents> agents) {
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

                public void setPackages(List<packages> packages) {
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
                 * One package within a hasUselist coupon. Here the short name map refers to this
                 * class's own nested map, not to the noUselist one.
                 */
                public static class packages {

                    private String agentId;
                    private String agentName;
                    private String compensateAmount;
                    /**
                     * Typed with hasUselist.coupon.packages.map, so an instance of the noUselist
                     * map class cannot be assigned here.
                     */
                    private map map;
                    private String packageAmount;
                    private String packageId;
                    private String packageIntro;
                    private String packageName;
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

                    public map getMap() {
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
                     * Stores only this package's own map type, and null is accepted.
                     */
                    public void setMap(map map) {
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
                     * Carries no state. It exists only as the declared type of the map field in
                     * this packages class.
                     */
                    public static class map {
                    }
                }

                /**
                 * One agent within a hasUselist coupon. All of its values are strings except map,
                 * and none of them is checked or converted.
                 */
                public static class agents {

                    private String agentAge;
                    private String agentId;
                    private String agentIntro;
                    private String agentName;
                    /**
                     * Resolves to the map class nested at the end of this agents class.
                     */
                    private map map;
                    private String maxPrice;
                    private String minPrice;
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

                    public map getMap() {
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

                    public void setMap(map map) {
                        this.map = map;
                    }

                    public void setMaxPrice(String maxPrice) {
                        this.maxPrice = maxPrice;
                    }

                    /**
                     * Stores minPrice as given. Keeping it at or below maxPrice, and making it
                     * parseable, is left to whoever calls the setters.
                     */
                    public void setMinPrice(String minPrice) {
                        this.minPrice = minPrice;
                    }

                    public void setResidueReceivingQuantity(String residueReceivingQuantity) {
                        this.residueReceivingQuantity = residueReceivingQuantity;
                    }

                    /**
                     * Has no members. Like the other map classes, it can only be told apart from
                     * null, not read for any value.
                     */
                    public static class map {
                    }
                }
            }
        }
    }
}
