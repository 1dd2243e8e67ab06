/*
 * Holds one response value: two strings and a list of DataEntity records, each of which carries
 * numbers, strings, nested lists and three small nested types. Lombok's @Data supplies the getters
 * and setters, and the equals, hashCode and toString written here take their place, because Lombok
 * does not add a method that already exists. Equality runs top-down: HomePackageModel compares its
 * data list, List.equals compares each DataEntity in order, and each DataEntity compares its own
 * nested lists and objects the same way. No state is shared and no call order is needed.
 */
package com.teldevia.renrendaipai.model;

import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

@Data
public class HomePackageModel {

    /**
     * errorCode and errorMsg are plain strings that nothing here checks or parses, and either may
     * be null.
     */
    private String errorCode;
    private String errorMsg;
    /**
     * May be null or empty, and equals treats the two as different; an empty list equals any other
     * empty List implementation, because List.equals compares only size and elements.
     */
    private List<DataEntity> data;

    /**
     * Two models are equal when each of errorCode, errorMsg and data is either null in both or
     * equal by its own equals; checking stops at the first difference.
     */
    @Override
    public boolean equals(final Object o) {
        // A same-reference match returns at once, without walking the data list.
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false here without a separate
        // check.
        if (!(o instanceof HomePackageModel)) return false;
        final HomePackageModel other = (HomePackageModel) o;
        // Asking the other object's canEqual keeps equals symmetric: if a subclass overrides
        // canEqual to accept only its own type, both a.equals(b) and b.equals(a) return false.
        if (!other.canEqual((Object) this)) return false;
        final Object this$errorCode = this.getErrorCode();
        final Object other$errorCode = other.getErrorCode();
        // Null-safe pattern: both null counts as a match and one null as a mismatch; otherwise
        // String.equals decides, so case and whitespace matter.
        if (this$errorCode == null ? other$errorCode != null : !this$errorCode.equals(other$errorCode)) return false;
        final Object this$errorMsg = this.getErrorMsg();
        final Object other$errorMsg = other.getErrorMsg();
        if (this$errorMsg == null ? other$errorMsg != null : !this$errorMsg.equals(other$errorMsg)) return false;
        final Object this$data = this.getData();
        final Object other$data = other.getData();
        // List.equals checks the size and then compares each DataEntity pairwise in order, so the
        // same entries in another order are not equal.
        if (this$data == null ? other$data != null : !this$data.equals(other$data)) return false;
        return true;
    }

    /**
     * Returns true for any HomePackageModel, including subclass instances; a subclass that
     * overrides it to test its own type makes mixed comparisons fail in both directions.
     */
    protected boolean canEqual(final Object other) {return other instanceof HomePackageModel;}

    /**
     * Folds the same three fields that equals compares, so equal models get equal hashes; the
     * result is a polynomial in 59, and int overflow wraps silently.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $errorCode = this.getErrorCode();
        // A null field contributes 43, so with all three fields null the steps are 1*59+43=102,
        // then 102*59+43=6061, then 6061*59+43=357642.
        result = result * PRIME + ($errorCode == null ? 43 : $errorCode.hashCode());
        final Object $errorMsg = this.getErrorMsg();
        result = result * PRIME + ($errorMsg == null ? 43 : $errorMsg.hashCode());
        final Object $data = this.getData();
        // A list's hashCode comes from its elements, so changing data after the model is placed in
        // a HashSet or used as a HashMap key changes its hash and can make it unfindable.
        result = result * PRIME + ($data == null ? 43 : $data.hashCode());
        return result;
    }

    /**
     * Prints each field through its getter, and the data list prints through its own toString,
     * which calls DataEntity.toString for each element.
     */
    public String toString() {return "HomePackageModel(errorCode=" + this.getErrorCode() + ", errorMsg=" + this.getErrorMsg() + ", data=" + this.getData() + ")";}

    @Data
    public static class DataEntity {

        /**
         * packageId is compared as text, and nothing here requires it to be unique or non-null.
         */
        private String packageId;
        private String packageName;
        private String packageIntro;
        /**
         * agentId, peopleNum and the three count fields are ints, compared with != in equals and
         * added straight into hashCode.
         */
        private int agentId;
        /**
         * The double amounts and trueHit values are compared with Double.compare rather than ==,
         * so NaN matches NaN and 0.0 differs from -0.0.
         */
        private double packageAmount;
        private double compensateAmount;
        /**
         * BigDecimal.equals counts scale, so totals of 1.0 and 1.00 make two entities unequal even
         * though they hold the same number.
         */
        private BigDecimal compensateAmountTotal;
        private int peopleNum;
        private int packageTimes;
        private int activityTimes;
        private int residueActivityTimes;
        private String packageType;
        /**
         * trueHit1 to trueHit6 are six separate doubles, and trueHitList is a separate List of
         * Float; nothing in this class keeps the two in step.
         */
        private double trueHit1;
        private double trueHit2;
        private double trueHit3;
        private double trueHit4;
        private double trueHit5;
        private double trueHit6;
        /**
         * hitChance1 to hitChance6 are strings compared with String.equals, and they are likewise
         * not kept in step with hitChanceList.
         */
        private String hitChance1;
        private String hitChance2;
        private String hitChance3;
        private String hitChance4;
        private String hitChance5;
        private String hitChance6;
        /**
         * tag, imageUrl and headUrl are stored as given, and no format is checked.
         */
        private String tag;
        private String imageUrl;
        private String headUrl;
        /**
         * MapEntity has no fields, so any two non-null values are equal; for this field only null
         * versus non-null changes the results of equals and hashCode.
         */
        private MapEntity map;
        private List<Float> trueHitList;
        private List<String> hitChanceList;
        private String extraType;
        /**
         * The element type shares its name with this field, so getPackageSuccessRates returns a
         * List of the nested packageSuccessRates class.
         */
        private List<packageSuccessRates> packageSuccessRates;
        private List<Appraise> choiceAppraiseList;//精选点评
        /**
         * Typed by a class nested in PackageDiscountListModel; equals, hashCode and toString here
         * call that type's own methods on it.
         */
        private PackageDiscountListModel.DataBean.PackageAiRate packageAiRate;
        /**
         * Order and duplicates both count in equals, so a list of "a","b" and a list of "b","a"
         * are unequal.
         */
        private List<String> appraiseLabels;
        private String agentAppraiseCount;
        /**
         * agentAppraiseCount and favorableRate are kept as strings, so "10" and "010" compare
         * unequal.
         */
        private String favorableRate;

        public static class MapEntity {
            @Override
            public boolean equals(final Object o) {
                if (o == this) return true;
                if (!(o instanceof MapEntity)) return false;
                final MapEntity other = (MapEntity) o;
                if (!other.canEqual((Object) this)) return false;
                // With no fields to compare, passing the type check and canEqual is enough for
                // equality.
                return true;
            }

            protected boolean canEqual(final Object other) {return other instanceof MapEntity;}

            @Override
            public int hashCode() {
                final int PRIME = 59;
                int result = 1;
                // Always returns 1, which is consistent with equals treating all instances as
                // equal.
                return result;
            }

            /**
             * Fixed text, because there are no fields to print.
             */
            public String toString() {return "HomePackageModel.DataEntity.MapEntity()";}
        }

        /**
         * A row of eight string fields, including the time, month and rate values, all kept as raw
         * text, so every comparison is textual.
         */
        @Data
        public static class packageSuccessRates {

            /**
             * No field is parsed, so a successRate of "0.5" and one of "0.50" make two rows
             * unequal.
             */
            private String createTime;
            private String deleted;
            private String id;
            private String month;
            private String packageId;
            private String remark;
            private String successRate;
            private String updateTime;

            /**
             * Compares all eight fields in declaration order with the null-safe pattern, so two
             * rows that differ only in updateTime are unequal.
             */
            @Override
            public boolean equals(final Object o) {
                if (o == this) return true;
                // The cast below runs only after instanceof has passed, so it cannot throw.
                if (!(o instanceof packageSuccessRates)) return false;
                final packageSuccessRates other = (packageSuccessRates) o;
                // The same symmetry check as the outer class, here against packageSuccessRates and
                // its subclasses.
                if (!other.canEqual((Object) this)) return false;
                final Object this$createTime = this.getCreateTime();
                final Object other$createTime = other.getCreateTime();
                if (this$createTime == null ? other$createTime != null : !this$createTime.equals(other$createTime)) return false;
                final Object this$deleted = this.getDeleted();
                final Object other$deleted = other.getDeleted();
                if (this$deleted == null ? other$deleted != null : !this$deleted.equals(other$deleted)) return false;
                final Object this$id = this.getId();
                final Object other$id = other.getId();
                if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
                final Object this$month = this.getMonth();
                final Object other$month = other.getMonth();
                if (this$month == null ? other$month != null : !this$month.equals(other$month)) return false;
                final Object this$packageId = this.getPackageId();
                final Object other$packageId = other.getPackageId();
                if (this$packageId == null ? other$packageId != null : !this$packageId.equals(other$packageId)) return false;
                final Object this$remark = this.getRemark();
                final Object other$remark = other.getRemark();
                if (this$remark == null ? other$remark != null : !this$remark.equals(other$remark)) return false;
                final Object this$successRate = this.getSuccessRate();
                final Object other$successRate = other.getSuccessRate();
                if (this$successRate == null ? other$successRate != null : !this$successRate.equals(other$successRate))
                    return false;
                final Object this$updateTime = this.getUpdateTime();
                final Object other$updateTime = other.getUpdateTime();
                if (this$updateTime == null ? other$updateTime != null : !this$updateTime.equals(other$updateTime)) return false;
                return true;
            }

            /**
             * Accepts any packageSuccessRates instance, including subclasses that do not override
             * it.
             */
            protected boolean canEqual(final Object other) {return other instanceof packageSuccessRates;}

            /**
             * Hashes the same fields in the same order as equals. An all-null row goes 102, 6061,
             * 357642, 21100921, 1244954382; the sixth step passes the int range and wraps to
             * 437864549, then 64204658, and it ends at -506892431.
             */
            @Override
            public int hashCode() {
                final int PRIME = 59;
                int result = 1;
                final Object $createTime = this.getCreateTime();
                result = result * PRIME + ($createTime == null ? 43 : $createTime.hashCode());
                final Object $deleted = this.getDeleted();
                result = result * PRIME + ($deleted == null ? 43 : $deleted.hashCode());
                final Object $id = this.getId();
                result = result * PRIME + ($id == null ? 43 : $id.hashCode());
                final Object $month = this.getMonth();
                result = result * PRIME + ($month == null ? 43 : $month.hashCode());
                final Object $packageId = this.getPackageId();
                result = result * PRIME + ($packageId == null ? 43 : $packageId.hashCode());
                final Object $remark = this.getRemark();
                result = result * PRIME + ($remark == null ? 43 : $remark.hashCode());
                final Object $successRate = this.getSuccessRate();
                result = result * PRIME + ($successRate == null ? 43 : $successRate.hashCode());
                final Object $updateTime = this.getUpdateTime();
                result = result * PRIME + ($updateTime == null ? 43 : $updateTime.hashCode());
                return result;
            }

            /**
             * Prints all eight fields through their getters, with null fields shown as "null".
             */
            public String toString() {return "HomePackageModel.DataEntity.packageSuccessRates(createTime=" + this.getCreateTime() + ", deleted=" + this.getDeleted() + ", id=" + this.getId() + ", month=" + this.getMonth() + ", packageId=" + this.getPackageId() + ", remark=" + this.getRemark() + ", successRate=" + this.getSuccessRate() + ", updateTime=" + this.getUpdateTime() + ")";}
        }


        @Data
        public static class Appraise {
            @Override
            public boolean equals(final Object o) {
                if (o == this) return true;
                if (!(o instanceof Appraise)) return false;
                final Appraise other = (Appraise) o;
                if (!other.canEqual((Object) this)) return false;
                final Object this$content = this.getContent();
                final Object other$content = other.getContent();
                // Two appraisals are equal exactly when their content strings match, or when both
                // are null.
                if (this$content == null ? other$content != null : !this$content.equals(other$content)) return false;
                return true;
            }

            protected boolean canEqual(final Object other) {return other instanceof Appraise;}

            @Override
            public int hashCode() {
                final int PRIME = 59;
                int result = 1;
                final Object $content = this.getContent();
                // Yields 59 plus the content's hash, or 102 when content is null.
                result = result * PRIME + ($content == null ? 43 : $content.hashCode());
                return result;
            }

            /**
             * Shows only content, because it is the only field.
             */
            public String toString() {return "HomePackageModel.DataEntity.Appraise(content=" + this.getContent() + ")";}

            /**
             * Where the field sits in the source does not affect the accessors or the methods
             * above.
             */
            private String content;
        }

        /**
         * Compares every one of the 37 fields and returns false at the first mismatch; since all
         * checks must pass, their order only changes which difference is found first.
         */
        @Override
        public boolean equals(final Object o) {
            if (o == this) return true;
            if (!(o instanceof DataEntity)) return false;
            final DataEntity other = (DataEntity) o;
            if (!other.canEqual((Object) this)) return false;
            final Object this$packageId = this.getPackageId();
            final Object other$packageId = other.getPackageId();
            if (this$packageId == null ? other$packageId != null : !this$packageId.equals(other$packageId)) return false;
            final Object this$packageName = this.getPackageName();
            final Object other$packageName = other.getPackageName();
            if (this$packageName == null ? other$packageName != null : !this$packageName.equals(other$packageName)) return false;
            final Object this$packageIntro = this.getPackageIntro();
            final Object other$packageIntro = other.getPackageIntro();
            if (this$packageIntro == null ? other$packageIntro != null : !this$packageIntro.equals(other$packageIntro)) return false;
            // ints compare exactly, so agentId 0 left unset and agentId 0 set explicitly are
            // equal.
            if (this.getAgentId() != other.getAgentId()) return false;
            // Double.compare works on the exact bit value, so an amount computed as 0.1+0.2
            // differs from a literal 0.3.
            if (Double.compare(this.getPackageAmount(), other.getPackageAmount()) != 0) return false;
            if (Double.compare(this.getCompensateAmount(), other.getCompensateAmount()) != 0) return false;
            final Object this$compensateAmountTotal = this.getCompensateAmountTotal();
            final Object other$compensateAmountTotal = other.getCompensateAmountTotal();
            // Null-safe like the strings, so a null total and a total of zero are unequal.
            if (this$compensateAmountTotal == null ? other$compensateAmountTotal != null : !this$compensateAmountTotal.equals(other$compensateAmountTotal))
                return false;
            if (this.getPackageTimes() != other.getPackageTimes()) return false;
            if (this.getActivityTimes() != other.getActivityTimes()) return false;
            if (this.getResidueActivityTimes() != other.getResidueActivityTimes()) return false;
            final Object this$packageType = this.getPackageType();
            final Object other$packageType = other.getPackageType();
            if (this$packageType == null ? other$packageType != null : !this$packageType.equals(other$packageType)) return false;
            // peopleNum is checked after packageType rather than in field order, which changes no
            // result.
            if (this.getPeopleNum() != other.getPeopleNum()) return false;
            if (Double.compare(this.getTrueHit1(), other.getTrueHit1()) != 0) return false;
            if (Double.compare(this.getTrueHit2(), other.getTrueHit2()) != 0) return false;
            if (Double.compare(this.getTrueHit3(), other.getTrueHit3()) != 0) return false;
            if (Double.compare(this.getTrueHit4(), other.getTrueHit4()) != 0) return false;
            if (Double.compare(this.getTrueHit5(), other.getTrueHit5()) != 0) return false;
            if (Double.compare(this.getTrueHit6(), other.getTrueHit6()) != 0) return false;
            final Object this$hitChance1 = this.getHitChance1();
            final Object other$hitChance1 = other.getHitChance1();
            if (this$hitChance1 == null ? other$hitChance1 != null : !this$hitChance1.equals(other$hitChance1)) return false;
            final Object this$hitChance2 = this.getHitChance2();
            final Object other$hitChance2 = other.getHitChance2();
            if (this$hitChance2 == null ? other$hitChance2 != null : !this$hitChance2.equals(other$hitChance2)) return false;
            final Object this$hitChance3 = this.getHitChance3();
            final Object other$hitChance3 = other.getHitChance3();
            if (this$hitChance3 == null ? other$hitChance3 != null : !this$hitChance3.equals(other$hitChance3)) return false;
            final Object this$hitChance4 = this.getHitChance4();
            final Object other$hitChance4 = other.getHitChance4();
            if (this$hitChance4 == null ? other$hitChance4 != null : !this$hitChance4.equals(other$hitChance4)) return false;
            final Object this$hitChance5 = this.getHitChance5();
            final Object other$hitChance5 = other.getHitChance5();
            if (this$hitChance5 == null ? other$hitChance5 != null : !this$hitChance5.equals(other$hitChance5)) return false;
            final Object this$hitChance6 = this.getHitChance6();
            final Object other$hitChance6 = other.getHitChance6();
            if (this$hitChance6 == null ? other$hitChance6 != null : !this$hitChance6.equals(other$hitChance6)) return false;
            final Object this$tag = this.getTag();
            final Object other$tag = other.getTag();
            if (this$tag == null ? other$tag != null : !this$tag.equals(other$tag)) return false;
            final Object this$imageUrl = this.getImageUrl();
            final Object other$imageUrl = other.getImageUrl();
            if (this$imageUrl == null ? other$imageUrl != null : !this$imageUrl.equals(other$imageUrl)) return false;
            final Object this$headUrl = this.getHeadUrl();
            final Object other$headUrl = other.getHeadUrl();
            if (this$headUrl == null ? other$headUrl != null : !this$headUrl.equals(other$headUrl)) return false;
            final Object this$map = this.getMap();
            final Object other$map = other.getMap();
            // Calls MapEntity.equals, which returns true for any two non-null instances.
            if (this$map == null ? other$map != null : !this$map.equals(other$map)) return false;
            final Object this$trueHitList = this.getTrueHitList();
            final Object other$trueHitList = other.getTrueHitList();
            // Float elements compare by Float.equals, which, like Double.compare, treats NaN as
            // equal to NaN and 0.0f as different from -0.0f.
            if (this$trueHitList == null ? other$trueHitList != null : !this$trueHitList.equals(other$trueHitList)) return false;
            final Object this$hitChanceList = this.getHitChanceList();
            final Object other$hitChanceList = other.getHitChanceList();
            if (this$hitChanceList == null ? other$hitChanceList != null : !this$hitChanceList.equals(other$hitChanceList))
                return false;
            final Object this$extraType = this.getExtraType();
            final Object other$extraType = other.getExtraType();
            if (this$extraType == null ? other$extraType != null : !this$extraType.equals(other$extraType)) return false;
            final Object this$packageSuccessRates = this.getPackageSuccessRates();
            final Object other$packageSuccessRates = other.getPackageSuccessRates();
            // Compares the success-rate rows in list order, each one by its eight-field equals.
            if (this$packageSuccessRates == null ? other$packageSuccessRates != null : !this$packageSuccessRates.equals(other$packageSuccessRates))
                return false;
            final Object this$choiceAppraiseList = this.getChoiceAppraiseList();
            final Object other$choiceAppraiseList = other.getChoiceAppraiseList();
            // Each appraisal matches by its content alone.
            if (this$choiceAppraiseList == null ? other$choiceAppraiseList != null : !this$choiceAppraiseList.equals(other$choiceAppraiseList))
                return false;
            final Object this$packageAiRate = this.getPackageAiRate();
            final Object other$packageAiRate = other.getPackageAiRate();
            // Delegates to the equals of the PackageDiscountListModel type; a null on one side
            // only is a mismatch.
            if (this$packageAiRate == null ? other$packageAiRate != null : !this$packageAiRate.equals(other$packageAiRate))
                return false;
            final Object this$appraiseLabels = this.getAppraiseLabels();
            final Object other$appraiseLabels = other.getAppraiseLabels();
            if (this$appraiseLabels == null ? other$appraiseLabels != null : !this$appraiseLabels.equals(other$appraiseLabels))
                return false;
            final Object this$agentAppraiseCount = this.getAgentAppraiseCount();
            final Object other$agentAppraiseCount = other.getAgentAppraiseCount();
            if (this$agentAppraiseCount == null ? other$agentAppraiseCount != null : !this$agentAppraiseCount.equals(other$agentAppraiseCount))
                return false;
            final Object this$favorableRate = this.getFavorableRate();
            final Object other$favorableRate = other.getFavorableRate();
            if (this$favorableRate == null ? other$favorableRate != null : !this$favorableRate.equals(other$favorableRate))
                return false;
            return true;
        }

        /**
         * Accepts any DataEntity, including subclass instances that do not override it.
         */
        protected boolean canEqual(final Object other) {return other instanceof DataEntity;}

        /**
         * Mixes the same 37 fields as equals, so equal entities hash alike: ints are added as they
         * are, doubles are folded from their 64-bit pattern, and null references add 43.
         */
        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            final Object $packageId = this.getPackageId();
            result = result * PRIME + ($packageId == null ? 43 : $packageId.hashCode());
            final Object $packageName = this.getPackageName();
            result = result * PRIME + ($packageName == null ? 43 : $packageName.hashCode());
            final Object $packageIntro = this.getPackageIntro();
            result = result * PRIME + ($packageIntro == null ? 43 : $packageIntro.hashCode());
            // An int is added directly: after the three string fields are null the result is
            // 357642, so agentId 5 gives 357642*59+5=21100883.
            result = result * PRIME + this.getAgentId();
            final long $packageAmount = Double.doubleToLongBits(this.getPackageAmount());
            // doubleToLongBits gives the 64-bit pattern, and XOR-ing its high half into the low
            // half before the cast keeps 32 bits. For 1.0 the pattern is 0x3FF0000000000000, so
            // the term is 0x3FF00000, which is 1072693248; for 0.0 it is 0.
            result = result * PRIME + (int) ($packageAmount >>> 32 ^ $packageAmount);
            final long $compensateAmount = Double.doubleToLongBits(this.getCompensateAmount());
            result = result * PRIME + (int) ($compensateAmount >>> 32 ^ $compensateAmount);
            final Object $compensateAmountTotal = this.getCompensateAmountTotal();
            result = result * PRIME + ($compensateAmountTotal == null ? 43 : $compensateAmountTotal.hashCode());
            result = result * PRIME + this.getPackageTimes();
            result = result * PRIME + this.getActivityTimes();
            result = result * PRIME + this.getResidueActivityTimes();
            final Object $packageType = this.getPackageType();
            result = result * PRIME + ($packageType == null ? 43 : $packageType.hashCode());
            result = result * PRIME + this.getPeopleNum();
            final long $trueHit1 = Double.doubleToLongBits(this.getTrueHit1());
            result = result * PRIME + (int) ($trueHit1 >>> 32 ^ $trueHit1);
            final long $trueHit2 = Double.doubleToLongBits(this.getTrueHit2());
            result = result * PRIME + (int) ($trueHit2 >>> 32 ^ $trueHit2);
            final long $trueHit3 = Double.doubleToLongBits(this.getTrueHit3());
            result = result * PRIME + (int) ($trueHit3 >>> 32 ^ $trueHit3);
            final long $trueHit4 = Double.doubleToLongBits(this.getTrueHit4());
            result = result * PRIME + (int) ($trueHit4 >>> 32 ^ $trueHit4);
            final long $trueHit5 = Double.doubleToLongBits(this.getTrueHit5());
            result = result * PRIME + (int) ($trueHit5 >>> 32 ^ $trueHit5);
            final long $trueHit6 = Double.doubleToLongBits(this.getTrueHit6());
            result = result * PRIME + (int) ($trueHit6 >>> 32 ^ $trueHit6);
            final Object $hitChance1 = this.getHitChance1();
            result = result * PRIME + ($hitChance1 == null ? 43 : $hitChance1.hashCode());
            final Object $hitChance2 = this.getHitChance2();
            result = result * PRIME + ($hitChance2 == null ? 43 : $hitChance2.hashCode());
            final Object $hitChance3 = this.getHitChance3();
            result = result * PRIME + ($hitChance3 == null ? 43 : $hitChance3.hashCode());
            final Object $hitChance4 = this.getHitChance4();
            result = result * PRIME + ($hitChance4 == null ? 43 : $hitChance4.hashCode());
            final Object $hitChance5 = this.getHitChance5();
            result = result * PRIME + ($hitChance5 == null ? 43 : $hitChance5.hashCode());
            final Object $hitChance6 = this.getHitChance6();
            result = result * PRIME + ($hitChance6 == null ? 43 : $hitChance6.hashCode());
            final Object $tag = this.getTag();
            result = result * PRIME + ($tag == null ? 43 : $tag.hashCode());
            final Object $imageUrl = this.getImageUrl();
            result = result * PRIME + ($imageUrl == null ? 43 : $imageUrl.hashCode());
            final Object $headUrl = this.getHeadUrl();
            result = result * PRIME + ($headUrl == null ? 43 : $headUrl.hashCode());
            final Object $map = this.getMap();
            // A non-null map adds 1, the constant from MapEntity.hashCode, while a null map adds
            // 43.
            result = result * PRIME + ($map == null ? 43 : $map.hashCode());
            final Object $trueHitList = this.getTrueHitList();
            // List.hashCode combines the element hashes in order, so the same values reordered
            // usually hash differently.
            result = result * PRIME + ($trueHitList == null ? 43 : $trueHitList.hashCode());
            final Object $hitChanceList = this.getHitChanceList();
            result = result * PRIME + ($hitChanceList == null ? 43 : $hitChanceList.hashCode());
            final Object $extraType = this.getExtraType();
            result = result * PRIME + ($extraType == null ? 43 : $extraType.hashCode());
            final Object $packageSuccessRates = this.getPackageSuccessRates();
            result = result * PRIME + ($packageSuccessRates == null ? 43 : $packageSuccessRates.hashCode());
            final Object $choiceAppraiseList = this.getChoiceAppraiseList();
            result = result * PRIME + ($choiceAppraiseList == null ? 43 : $choiceAppraiseList.hashCode());
            final Object $packageAiRate = this.getPackageAiRate();
            // Uses the PackageDiscountListModel type's own hashCode, or 43 when null.
            result = result * PRIME + ($packageAiRate == null ? 43 : $packageAiRate.hashCode());
            final Object $appraiseLabels = this.getAppraiseLabels();
            result = result * PRIME + ($appraiseLabels == null ? 43 : $appraiseLabels.hashCode());
            final Object $agentAppraiseCount = this.getAgentAppraiseCount();
            result = result * PRIME + ($agentAppraiseCount == null ? 43 : $agentAppraiseCount.hashCode());
            final Object $favorableRate = this.getFavorableRate();
            result = result * PRIME + ($favorableRate == null ? 43 : $favorableRate.hashCode());
            // The sum wraps on overflow, and because it depends on the mutable lists, changing
            // them after hashing moves the entity to a different bucket.
            return result;
        }

        /**
         * Lists every field through its getter; nested lists, the map and packageAiRate print
         * through their own toString, and doubles print in Java's default form, such as 100.0.
         */
        public String toString() {return "HomePackageModel.DataEntity(packageId=" + this.getPackageId() + ", packageName=" + this.getPackageName() + ", packageIntro=" + this.getPackageIntro() + ", agentId=" + this.getAgentId() + ", packageAmount=" + this.getPackageAmount() + ", compensateAmount=" + this.getCompensateAmount() + ", compensateAmountTotal=" + this.getCompensateAmountTotal() + ", packageTimes=" + this.getPackageTimes() + ", activityTimes=" + this.getActivityTimes() + ", residueActivityTimes=" + this.getResidueActivityTimes() + ", packageType=" + this.getPackageType() + ", peopleNum=" + this.getPeopleNum() + ", trueHit1=" + this.getTrueHit1() + ", trueHit2=" + this.getTrueHit2() + ", trueHit3=" + this.getTrueHit3() + ", trueHit4=" + this.getTrueHit4() + ", trueHit5=" + this.getTrueHit5() + ", trueHit6=" + this.getTrueHit6() + ", hitChance1=" + this.getHitChance1() + ", hitChance2=" + this.getHitChance2() + ", hitChance3=" + this.getHitChance3() + ", hitChance4=" + this.getHitChance4() + ", hitChance5=" + this.getHitChance5() + ", hitChance6=" + this.getHitChance6() + ", tag=" + this.getTag() + ", imageUrl=" + this.getImageUrl() + ", headUrl=" + this.getHeadUrl() + ", map=" + this.getMap() + ", trueHitList=" + this.getTrueHitList() + ", hitChanceList=" + this.getHitChanceList() + ", extraType=" + this.getExtraType() + ", packageSuccessRates=" + this.getPackageSuccessRates() + ", choiceAppraiseList=" + this.getChoiceAppraiseList() + ", packageAiRate=" + this.getPackageAiRate() + ", appraiseLabels=" + this.getAppraiseLabels() + ", agentAppraiseCount=" + this.getAgentAppraiseCount() + ", favorableRate=" + this.getFavorableRate() + ")";}
    }
}
