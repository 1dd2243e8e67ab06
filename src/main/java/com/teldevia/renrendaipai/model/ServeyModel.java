/*
 * Holds a nested tree of plain data beans: a top-level result with an error code, a message and a
 * DataBean payload, which groups a package, a coupon with its own list of packages, and an agent
 * with a list of labels. None of the classes has logic of its own; Lombok's @Data generates
 * getters, setters, equals, hashCode and toString for every field, so comparing or printing a tree
 * recurses through the nested beans. Every class implements Serializable, so serializing the root
 * writes every nested object reachable from it.
 */
package com.teldevia.renrendaipai.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

@Data
public class ServeyModel implements Serializable {

    private String errorCode;
    private String errorMsg;
    /**
     * Stays null until a setter assigns it, so chains such as getData().getAgent() must handle a
     * missing payload first.
     */
    private DataBean data;


    /**
     * Java serialization of this bean succeeds only if every value held in its Object-typed
     * descendants is itself serializable; otherwise writing throws NotSerializableException.
     */
    @Data
    public static class DataBean implements Serializable {

        /**
         * A primitive int, so an unset showFlag reads as 0 and can't be told apart from an
         * explicit 0.
         */
        private int showFlag;
        private AgentPackageBean agentPackage;
        private CouponBean coupon;
        private AgentBean agent;

        @Data
        public static class AgentPackageBean implements Serializable {

            private String packageId;
            private String packageName;
            private String packageIntro;
            private int agentId;
            /**
             * Object-typed fields accept any value, so their getters return Object and readers
             * must cast; nothing checks the runtime type.
             */
            private Object label;
            private String agentName;
            /**
             * BigDecimal equality in the generated equals is scale-sensitive: amounts of 10.0 and
             * 10.00 make two otherwise identical beans unequal.
             */
            private BigDecimal packageAmount;
            private BigDecimal packageOldAmount;
            private BigDecimal compensateAmount;
            private int packageTimes;
            private String imageUrl;
            private String checkStatus;
            private String deleted;
            private String addTime;
            private String updateTime;
            private int activityTimes;
            private int residueActivityTimes;
            private String packageType;
            /**
             * Unlike the neighbouring int fields, userType is boxed, so it stays null when unset,
             * and unboxing it into an int then throws NullPointerException.
             */
            private Integer userType;
            private int rate;
            private int avgHit;
            private String headUrl;
            private String headUrl2;
            private String headUrl3;
            private Object extraType;
            private String subtitle;
            private String subtitleUrl;
            private String service;
            private String attention;
            private String packageIntroduct;
            private String plat;
            private Object trueHitList;
            private Object hitChanceList;
            private Object residueReceivingQuantity;
            private Object compensateLevelId;
            private Object compensateLevel;
            private Object agent;
            private String tag;
            private MapBean map;
            private double fee;


            /**
             * With no fields, the generated equals compares no state, so any two MapBean instances
             * are equal and share one hash code.
             */
            @Data
            public static class MapBean implements Serializable {
            }
        }

        @Data
        public static class CouponBean implements Serializable {

            private int id;
            private String name;
            private String type;
            private String onlySpecialUser;
            private String suitType;
            private BigDecimal amount;
            private int threshold;
            private String endDate;
            private String startDate;
            private String addTime;
            private String deleted;
            private String discount;
            private String suitUser;
            private String status;
            private String dateOne;
            private String dateTwo;
            private String limitNumber;
            private String instructions;
            private Object userCoupons;
            private Object agents;
            private Object carServerTypeList;
            private Object carServerTypeSList;
            /**
             * The generated equals delegates to List.equals, so order matters: the same packages
             * in a different order make two coupons unequal.
             */
            private List<PackagesBean> packages;

            @Data
            public static class PackagesBean implements Serializable {

                private String packageId;
                private String packageName;
                private String packageIntro;
                private int agentId;
                private Object label;
                private String agentName;
                /**
                 * Unlike AgentPackageBean, amounts here are double, so arithmetic is binary
                 * floating point; for example 0.1 + 0.2 yields 0.30000000000000004, not 0.3.
                 */
                private double packageAmount;
                private Object packageOldAmount;
                private double compensateAmount;
                private Object packageTimes;
                private Object imageUrl;
                private Object checkStatus;
                private Object deleted;
                private Object addTime;
                private Object updateTime;
                private Object activityTimes;
                private Object residueActivityTimes;
                private Object packageType;
                private Object userType;
                private Object rate;
                private Object avgHit;
                private Object discountDate;
                private Object discountTime;
                private Object bargainCount;
                private Object bargainAmount;
                private Object headUrl;
                private Object headUrl2;
                private Object headUrl3;
                private Object extraType;
                private Object subtitle;
                private Object subtitleUrl;
                private Object service;
                private Object homeShow;
                private Object packageShow;
                private Object homeSort;
                private Object packageSort;
                private Object agentAppraiseCount;
                private Object favorableRate;
                private Object drawGroupingId;
                private Object choiceAppraiseList;
                private Object packageDrawGrouping;
                private Object packageAiRate;
                private Object peopleNum;
                private Object attention;
                private Object packageIntroduct;
                private Object trueHit1;
                private Object trueHit2;
                private Object trueHit3;
                private Object trueHit4;
                private Object trueHit5;
                private Object trueHit6;
                private Object hitChance1;
                private Object hitChance2;
                private Object hitChance3;
                private Object hitChance4;
                private Object hitChance5;
                private Object hitChance6;
                private Object plat;
                private Object trueHitList;
                private Object hitChanceList;
                /**
                 * Primitive here, although the same name is Object-typed in AgentPackageBean, so
                 * an unset value reads as 0 rather than null.
                 */
                private int residueReceivingQuantity;
                private Object compensateLevelId;
                private Object compensateLevel;
                private Object agent;
                private Object tag;
                private MapBeanX map;
                private Object fee;
                private Object packageSuccessRates;
                private Object tieredCompensates;
                private Object maxCompensateAmount;
                private Object originalPackageId;
                private Object selectance;
                private Object applyExtraMaterials;
                private Object discountAmount;
                private Object discountDay;
                private Object discountType;
                private Object a;
                private Object b;
                private Object bonusTimes;


                /**
                 * Empty like MapBean but a separate type, so a MapBean and a MapBeanX never
                 * compare equal to each other.
                 */
                @Data
                public static class MapBeanX implements Serializable {
                }
            }
        }

        @Data
        public static class AgentBean implements Serializable {

            private int agentId;
            private String userName;
            private String userType;
            private String agentName;
            private int agentLv;
            private String agentHead;
            private double minPrice;
            private double maxPrice;
            private String contactsName;
            private String contactsPhone;
            private String isFirst;
            private int agentAge;
            /**
             * These counters default to 0, and the generated setters don't tie them together, so
             * any relation between received, succeeded, maximum and residue counts is left to
             * whatever code sets them.
             */
            private int receivedQuantity;
            private int succeedQuantity;
            private int maxReceivingQuantity;
            private int residueReceivingQuantity;
            private String agentIntro;
            private Object agentIntroduce;
            private Object agentDetailHead;
            private Object agentDetailHead2;
            private Object agentDetailHead3;
            private String agentPresentation;
            private int browseNumber;
            private int likeNumber;
            private int recommendNum;
            private int star;
            private String deleted;
            private String addTime;
            private String updateTime;
            private String addIp;
            private Object packageCount;
            private String attention;
            private Object fixedFlag;
            private String hitChance;
            private String hitChanceMonth;
            private Object trueHit;
            private MapBeanXX map;
            /**
             * Null until set; once set, equals and hashCode include each LabelsBean in order, and
             * serialization needs the concrete list class to be serializable.
             */
            private List<LabelsBean> labels;


            @Data
            public static class MapBeanXX implements Serializable {
            }

            /**
             * Each label carries its own agentId, set independently of the enclosing
             * AgentBean.agentId; the generated setters don't keep the two in sync.
             */
            @Data
            public static class LabelsBean implements Serializable {

                private int labelId;
                private int type;
                private int sn;
                private String labelName;
                private String addTime;
                private String deleted;
                private int agentId;
            }
        }
    }
}
