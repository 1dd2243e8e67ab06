/*
 * Defines a tree of serializable value holders. FriendSamePackageModel carries an error code, an
 * error message and a DataBean. The DataBean holds an AgentPackageBeanX, whose fields include
 * lists of PackageSuccessRatesBean and ChoiceAppraiseListBean plus MapBean and PackageAiRateBean
 * children. Each class has plain getters and setters and overrides equals, hashCode and toString
 * over its fields, so comparing or printing the top object recurses down the whole tree through
 * each child's own override. Only the outer class has an all-arguments constructor and a fluent
 * builder; the nested beans start at Java defaults and are filled through setters, with no
 * validation anywhere.
 */
package com.teldevia.renrendaipai.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Outermost holder, whose value identity is the triple errorCode, errorMsg, data. equals compares
 * them in that order and hashCode folds them in the same order. Both methods read the mutable
 * fields on every call. If a field changes while an instance is a HashMap key or sits in a
 * HashSet, the instance stays filed under its old hash and lookups can no longer find it.
 */
public class FriendSamePackageModel implements Serializable {

    /**
     * Compared with String.equals, so case and surrounding whitespace count. It may be null, and
     * two nulls compare equal.
     */
    private String errorCode;
    /**
     * Follows the same rules as errorCode: no trimming or normalising. toString prints it
     * verbatim, or the word null when unset.
     */
    private String errorMsg;
    /**
     * equals and hashCode here defer to DataBean's own overrides. Two models holding separately
     * built but field-equal DataBeans therefore compare equal, even though the references differ.
     */
    private DataBean data;

    /**
     * Stores the three references exactly as passed, with no null checks and no copying. The
     * builder's build method calls this constructor, so the parameter order errorCode, errorMsg,
     * data must stay in step with that call.
     */
    public FriendSamePackageModel(String errorCode, String errorMsg, DataBean data) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
        this.data = data;
    }

    /**
     * Each call returns a fresh builder whose three fields start null. A model built without
     * calling any of the builder's value methods therefore has every field null. The builder's
     * constructor is package-private, so code outside this package can only get a builder here.
     */
    public static FriendSamePackageModelBuilder builder() {
        return new FriendSamePackageModelBuilder();
    }

    /**
     * Keeps equals symmetric when subclasses exist. equals asks the other object whether it
     * accepts this one, so a subclass that overrides this to require its own type refuses equality
     * with a plain FriendSamePackageModel, whichever side equals is called on.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof FriendSamePackageModel;
    }

    /**
     * Returns true only when the other object is a FriendSamePackageModel that accepts this one
     * through canEqual, and each of errorCode, errorMsg and data is null on both sides or equal by
     * its own equals. It stops at the first mismatch: models with errorCode "0" and "1" return
     * false before errorMsg or data is read.
     */
    @Override
    public boolean equals(final Object o) {
        // Identity short-circuit, so comparing an object with itself skips every field read and
        // every nested comparison.
        if (o == this) return true;
        // instanceof is false for null, so this line rejects null as well as unrelated types. That
        // guarantees the cast below cannot throw ClassCastException.
        if (!(o instanceof FriendSamePackageModel)) return false;
        final FriendSamePackageModel other = (FriendSamePackageModel) o;
        // The check runs on the other object, not on this one, so a subclass's stricter canEqual
        // gets the final say.
        if (!other.canEqual((Object) this)) return false;
        final Object this$errorCode = this.getErrorCode();
        final Object other$errorCode = other.getErrorCode();
        // Null-safe pattern used throughout the file. If this side is null, the other side must
        // also be null. Otherwise this side's equals decides, so the other side's equals is never
        // invoked.
        if (this$errorCode == null ? other$errorCode != null : !this$errorCode.equals(other$errorCode)) return false;
        final Object this$errorMsg = this.getErrorMsg();
        final Object other$errorMsg = other.getErrorMsg();
        // errorMsg is only reached once the codes matched, so two models with equal codes but
        // different messages are still unequal.
        if (this$errorMsg == null ? other$errorMsg != null : !this$errorMsg.equals(other$errorMsg)) return false;
        final Object this$data = this.getData();
        final Object other$data = other.getData();
        // Recurses into DataBean.equals and from there into AgentPackageBeanX and its lists.
        // Comparing two models therefore costs time in proportion to the whole nested tree.
        if (this$data == null ? other$data != null : !this$data.equals(other$data)) return false;
        return true;
    }

    /**
     * Returns the stored reference itself. Changes made through the returned DataBean show up in
     * this model and change its hashCode.
     */
    public DataBean getData() {
        return this.data;
    }

    /**
     * equals, hashCode and toString read fields through accessors like this one rather than
     * directly. An overriding getter in a subclass would therefore change all three at once.
     */
    public String getErrorCode() {
        return this.errorCode;
    }

    public String getErrorMsg() {
        return this.errorMsg;
    }

    /**
     * Starts at 1 and, for each field, multiplies by 59 and adds that field's hash, with 43
     * standing in for null, in the same order equals uses. With all fields null: 1*59+43=102,
     * 102*59+43=6061, 6061*59+43=357642. The int arithmetic wraps silently on overflow. Equal
     * models still always hash alike, because every term comes from a field that equals also
     * compares.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $errorCode = this.getErrorCode();
        // A null field adds 43 rather than 0, so at this step a null errorCode and a string whose
        // hash is 0 contribute different amounts.
        result = result * PRIME + ($errorCode == null ? 43 : $errorCode.hashCode());
        final Object $errorMsg = this.getErrorMsg();
        result = result * PRIME + ($errorMsg == null ? 43 : $errorMsg.hashCode());
        final Object $data = this.getData();
        // Pulls in DataBean.hashCode, which is recomputed from the whole nested tree on every
        // call; no result is cached.
        result = result * PRIME + ($data == null ? 43 : $data.hashCode());
        return result;
    }

    /**
     * Replaces the reference with no copy and no null check. After passing null, equals treats
     * this model's data as matching only another null data.
     */
    public void setData(final DataBean data) {
        this.data = data;
    }

    /**
     * Changes a field that feeds hashCode. Remove the instance from any hash-based collection
     * before calling this, and add it back afterwards.
     */
    public void setErrorCode(final String errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * Any text, empty or null included, is accepted and later compared exactly as stored.
     */
    public void setErrorMsg(final String errorMsg) {
        this.errorMsg = errorMsg;
    }

    /**
     * Builds the text from the getters. String concatenation turns a null field into the word null
     * and calls DataBean.toString for data, which expands the whole tree onto one line. An empty
     * model prints FriendSamePackageModel(errorCode=null, errorMsg=null, data=null).
     */
    @Override
    public String toString() {
        return "FriendSamePackageModel(errorCode=" + this.getErrorCode() + ", errorMsg=" + this.getErrorMsg() + ", data=" + this.getData() + ")";
    }

    /**
     * Leaves all three fields null, for callers that create an empty instance and fill it with
     * setters. The builder path goes through the three-argument constructor instead.
     */
    public FriendSamePackageModel() {
    }

    /**
     * Collects the three values one call at a time. Each value method overwrites any earlier value
     * and returns the same builder so calls can be chained. Nothing is checked, at build time or
     * before.
     */
    public static class FriendSamePackageModelBuilder {
        /**
         * Starts null and stays null unless errorCode(...) is called; build passes it through
         * unchanged.
         */
        private String errorCode;
        private String errorMsg;
        private DataBean data;

        /**
         * Package-private: outside this package, new builders come only from
         * FriendSamePackageModel.builder().
         */
        FriendSamePackageModelBuilder() {
        }

        /**
         * Creates a new model from the builder's current values on each call, and the builder
         * stays usable afterwards. Calling build twice yields two distinct models that are equal
         * and share the same DataBean reference. A later change to that DataBean therefore shows
         * up in both models.
         */
        public FriendSamePackageModel build() {
            return new FriendSamePackageModel(this.errorCode, this.errorMsg, this.data);
        }

        /**
         * Keeps the reference rather than a copy. Calling this twice keeps only the second value.
         */
        public FriendSamePackageModelBuilder data(final DataBean data) {
            this.data = data;
            return this;
        }

        /**
         * Chaining call; the last value given before build wins.
         */
        public FriendSamePackageModelBuilder errorCode(final String errorCode) {
            this.errorCode = errorCode;
            return this;
        }

        /**
         * Like the other value methods, this accepts null and returns this builder.
         */
        public FriendSamePackageModelBuilder errorMsg(final String errorMsg) {
            this.errorMsg = errorMsg;
            return this;
        }

        /**
         * Reads the fields directly, since the builder has no getters. Any value not yet set
         * prints as null, so the output shows how far a builder has been filled.
         */
        @Override
        public String toString() {
            return "FriendSamePackageModel.FriendSamePackageModelBuilder(errorCode=" + this.errorCode + ", errorMsg=" + this.errorMsg + ", data=" + this.data + ")";
        }
    }

    /**
     * Middle level of the tree: an AgentPackageBeanX, an int tagFlag, a BigDecimal amount and a
     * String endDate. It declares no constructor, so the implicit no-argument one leaves tagFlag
     * at 0 and the other three fields null until setters run.
     */
    public static class DataBean implements Serializable {

        /**
         * Compared and hashed by its full contents through AgentPackageBeanX's overrides, not by
         * identity.
         */
        private AgentPackageBeanX agentPackage;
        /**
         * Primitive, so it is never null and defaults to 0. equals compares it with != and
         * hashCode adds its value directly.
         */
        private int tagFlag;
        /**
         * BigDecimal equality counts scale: amounts of 10.0 and 10.00 are unequal here and hash
         * differently, although compareTo treats them as the same. Callers that need numeric
         * comparison have to use compareTo on the getter results.
         */
        private BigDecimal amount;
        /**
         * Kept as an unparsed String, so equality is textual. Two strings that name the same
         * moment in different formats compare unequal.
         */
        private String endDate;

        /**
         * The same symmetric-equality hook as the outer class, limited to DataBean.
         */
        protected boolean canEqual(final Object other) {
            return other instanceof DataBean;
        }

        /**
         * Compares agentPackage, tagFlag, amount and endDate in declaration order and returns
         * false at the first difference. agentPackage comes first and recurses through the largest
         * bean in the tree, so a difference in the cheap tagFlag is only found after that whole
         * comparison.
         */
        @Override
        public boolean equals(final Object o) {
            if (o == this) return true;
            if (!(o instanceof DataBean)) return false;
            final DataBean other = (DataBean) o;
            if (!other.canEqual((Object) this)) return false;
            final Object this$agentPackage = this.getAgentPackage();
            final Object other$agentPackage = other.getAgentPackage();
            // Delegates to AgentPackageBeanX.equals, which compares every field of the package,
            // both lists included.
            if (this$agentPackage == null ? other$agentPackage != null : !this$agentPackage.equals(other$agentPackage))
                return false;
            // Plain int comparison. tagFlag 0 against 1 returns false no matter what the other
            // fields hold.
            if (this.getTagFlag() != other.getTagFlag()) return false;
            final Object this$amount = this.getAmount();
            final Object other$amount = other.getAmount();
            // BigDecimal.equals, so value and scale must both match; 5 against 5.0 returns false.
            if (this$amount == null ? other$amount != null : !this$amount.equals(other$amount)) return false;
            final Object this$endDate = this.getEndDate();
            final Object other$endDate = other.getEndDate();
            // endDate is compared last, as a plain string.
            if (this$endDate == null ? other$endDate != null : !this$endDate.equals(other$endDate)) return false;
            return true;
        }

        /**
         * Returns the live reference. Edits made through it change this DataBean's equality and
         * hashCode.
         */
        public AgentPackageBeanX getAgentPackage() {
            return this.agentPackage;
        }

        /**
         * Returns the BigDecimal with whatever scale it was stored with. BigDecimal is immutable,
         * so a caller cannot alter the value through this reference.
         */
        public BigDecimal getAmount() {
            return this.amount;
        }

        /**
         * May be null if never set.
         */
        public String getEndDate() {
            return this.endDate;
        }

        /**
         * Returns 0 when never set, which cannot be told apart from an explicit 0.
         */
        public int getTagFlag() {
            return this.tagFlag;
        }

        /**
         * Uses the same multiply-by-59 scheme as the outer class. With every field at its default:
         * agentPackage null gives 1*59+43=102, tagFlag 0 gives 102*59+0=6018, amount null gives
         * 6018*59+43=355105, and endDate null gives 355105*59+43=20951238.
         */
        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            final Object $agentPackage = this.getAgentPackage();
            result = result * PRIME + ($agentPackage == null ? 43 : $agentPackage.hashCode());
            result = result * PRIME + this.getTagFlag();
            final Object $amount = this.getAmount();
            // BigDecimal.hashCode includes the scale, matching equals, so 1.0 and 1.00 add
            // different terms here.
            result = result * PRIME + ($amount == null ? 43 : $amount.hashCode());
            final Object $endDate = this.getEndDate();
            result = result * PRIME + ($endDate == null ? 43 : $endDate.hashCode());
            return result;
        }

        /**
         * Replaces the nested package without copying. The same AgentPackageBeanX can therefore be
         * shared by several DataBeans, and a change to it shows in all of them.
         */
        public void setAgentPackage(final AgentPackageBeanX agentPackage) {
            this.agentPackage = agentPackage;
        }

        /**
         * Accepts any scale, and null. No rounding or setScale is applied, so the scale given here
         * is the scale equals compares later.
         */
        public void setAmount(final BigDecimal amount) {
            this.amount = amount;
        }

        /**
         * Stored as given, with no format check.
         */
        public void setEndDate(final String endDate) {
            this.endDate = endDate;
        }

        /**
         * Any int is accepted, negatives included; nothing restricts the range.
         */
        public void setTagFlag(final int tagFlag) {
            this.tagFlag = tagFlag;
        }

        /**
         * The agentPackage part expands through AgentPackageBeanX.toString and is by far the
         * longest segment. amount prints through BigDecimal.toString, which uses exponent notation
         * for some combinations of value and scale.
         */
        @Override
        public String toString() {
            return "FriendSamePackageModel.DataBean(agentPackage=" + this.getAgentPackage() + ", tagFlag=" + this.getTagFlag() + ", amount=" + this.getAmount() + ", endDate=" + this.getEndDate() + ")";
        }

        /**
         * The widest bean in the tree: a flat set of values typed String, int, BigDecimal and
         * Object, plus a MapBean, a PackageAiRateBean and two typed lists. An Object-typed field
         * accepts any value, so its equality depends on the runtime class of what is stored. Like
         * DataBean it declares no constructor, so int fields start at 0 and all others at null.
         */
        public static class AgentPackageBeanX implements Serializable {

            /**
             * Compared as text. It is only one of many fields that equals checks, so two beans
             * with the same packageId but any other difference are unequal.
             */
            private String packageId;
            private String packageName;
            private String packageIntro;
            /**
             * An int, so an absent value reads as 0. The nested AgentPackageBean types its agentId
             * as Object, where it can be null.
             */
            private int agentId;
            /**
             * Declared Object, so equality and hash depend on the stored runtime type: Integer 1
             * and Long 1 are unequal, and the String "1" equals neither.
             */
            private Object label;
            private String agentName;
            /**
             * A BigDecimal whose equality is scale-sensitive, as with DataBean.amount.
             */
            private BigDecimal packageAmount;
            /**
             * Also a scale-sensitive BigDecimal. Nothing here relates it to packageAmount or
             * checks how the two compare.
             */
            private BigDecimal packageOldAmount;
            /**
             * Another independent BigDecimal; no ordering among the amount fields is enforced.
             */
            private BigDecimal compensateAmount;
            /**
             * Primitive int, defaulting to 0.
             */
            private int packageTimes;
            private String imageUrl;
            /**
             * Held as a String, not an enum, so any text is accepted and compared exactly.
             */
            private String checkStatus;
            /**
             * A String, so different texts that might mean the same state stay distinct; nothing
             * in this class interprets the value.
             */
            private String deleted;
            /**
             * Kept as text with no parsing, so any ordering or equality between times is purely
             * textual.
             */
            private String addTime;
            private String updateTime;
            /**
             * An int defaulting to 0.
             */
            private int activityTimes;
            /**
             * Independent of activityTimes: nothing keeps this at or below that value.
             */
            private int residueActivityTimes;
            private String packageType;
            private Object userType;
            /**
             * Compared and hashed by raw value; no unit or scale is applied in this class.
             */
            private int rate;
            private int avgHit;
            /**
             * Like the other Object-typed fields below, this takes any value. An array stored here
             * would compare by identity, since arrays do not override equals.
             */
            private Object discountDate;
            private Object discountTime;
            private Object bargainCount;
            private Object bargainAmount;
            /**
             * headUrl, headUrl2 and headUrl3 are separate fields compared slot by slot, so
             * swapping the values of two slots makes beans unequal.
             */
            private String headUrl;
            private String headUrl2;
            private String headUrl3;
            /**
             * A plain String compared exactly.
             */
            private String extraType;
            private String subtitle;
            private String subtitleUrl;
            private String service;
            private String homeShow;
            private String packageShow;
            /**
             * Stored only; nothing in this class sorts by it.
             */
            private int homeSort;
            /**
             * Independent of homeSort; both are plain ints defaulting to 0.
             */
            private int packageSort;
            /**
             * An int count, defaulting to 0 when absent.
             */
            private int agentAppraiseCount;
            /**
             * A String rather than a number, so equality is textual: "0.9" and "0.90" differ.
             */
            private String favorableRate;
            /**
             * An int id, while packageDrawGrouping below is an untyped Object; the two are
             * compared separately and nothing links them.
             */
            private int drawGroupingId;
            private Object packageDrawGrouping;
            /**
             * PackageAiRateBean has no fields, so any two non-null instances compare equal. Here
             * only null versus non-null affects equality.
             */
            private PackageAiRateBean packageAiRate;
            private Object peopleNum;
            private String attention;
            private String packageIntroduct;
            /**
             * trueHit1 to trueHit6 are separate Object slots, and equals compares them position by
             * position.
             */
            private Object trueHit1;
            private Object trueHit2;
            private Object trueHit3;
            private Object trueHit4;
            private Object trueHit5;
            private Object trueHit6;
            /**
             * hitChance1 to hitChance6 are Strings compared slot by slot; the same texts in
             * different slots make beans unequal.
             */
            private String hitChance1;
            private String hitChance2;
            private String hitChance3;
            private String hitChance4;
            private String hitChance5;
            private String hitChance6;
            private String plat;
            /**
             * Object-typed, so whatever list or other value is stored decides equality through its
             * own equals.
             */
            private Object trueHitList;
            private Object hitChanceList;
            private Object residueReceivingQuantity;
            private Object compensateLevelId;
            private Object compensateLevel;
            private Object agent;
            private String tag;
            /**
             * MapBean has no fields. Only its presence matters: hashCode adds 1 for an instance
             * and 43 for null at this step.
             */
            private MapBean map;
            /**
             * A BigDecimal with scale-sensitive equality, like the other amount fields.
             */
            private BigDecimal fee;
            private Object tieredCompensates;
            private Object maxCompensateAmount;
            private Object originalPackageId;
            private Object selectance;
            private Object applyExtraMaterials;
            /**
             * Another BigDecimal. discountDay and discountType next to it are untyped Objects.
             */
            private BigDecimal discountAmount;
            private Object discountDay;
            private Object discountType;
            private Object a;
            private Object b;
            private Object bonusTimes;
            /**
             * List equality is element by element, in order, using ChoiceAppraiseListBean.equals.
             * The same elements in a different order make beans unequal, and an empty list differs
             * from null.
             */
            private List<ChoiceAppraiseListBean> choiceAppraiseList;
            /**
             * Also order-sensitive. The list hash combines each PackageSuccessRatesBean.hashCode,
             * which includes that bean's two long fields.
             */
            private List<PackageSuccessRatesBean> packageSuccessRates;

            /**
             * Symmetric-equality hook scoped to AgentPackageBeanX.
             */
            protected boolean canEqual(final Object other) {
                return other instanceof AgentPackageBeanX;
            }

            /**
             * Walks every field in declaration order, comparing primitives with != and references
             * null-safely with their own equals, and returns false at the first mismatch. A field
             * added to the class but not to this method and to hashCode would be ignored by
             * equality, so these two methods and toString have to be changed together.
             */
            @Override
            public boolean equals(final Object o) {
                if (o == this) return true;
                if (!(o instanceof AgentPackageBeanX)) return false;
                final AgentPackageBeanX other = (AgentPackageBeanX) o;
                // Runs on the other object, so a subclass can still refuse equality.
                if (!other.canEqual((Object) this)) return false;
                final Object this$packageId = this.getPackageId();
                final Object other$packageId = other.getPackageId();
                // packageId is checked first, so beans with different ids fail before the long run
                // of other comparisons.
                if (this$packageId == null ? other$packageId != null : !this$packageId.equals(other$packageId))
                    return false;
                final Object this$packageName = this.getPackageName();
                final Object other$packageName = other.getPackageName();
                if (this$packageName == null ? other$packageName != null : !this$packageName.equals(other$packageName))
                    return false;
                final Object this$packageIntro = this.getPackageIntro();
                final Object other$packageIntro = other.getPackageIntro();
                if (this$packageIntro == null ? other$packageIntro != null : !this$packageIntro.equals(other$packageIntro))
                    return false;
                // First primitive check. agentId 0 on both sides passes even if neither side ever
                // set it.
                if (this.getAgentId() != other.getAgentId()) return false;
                final Object this$label = this.getLabel();
                final Object other$label = other.getLabel();
                // label is an Object, so the stored value's runtime class decides this comparison.
                if (this$label == null ? other$label != null : !this$label.equals(other$label)) return false;
                final Object this$agentName = this.getAgentName();
                final Object other$agentName = other.getAgentName();
                if (this$agentName == null ? other$agentName != null : !this$agentName.equals(other$agentName))
                    return false;
                final Object this$packageAmount = this.getPackageAmount();
                final Object other$packageAmount = other.getPackageAmount();
                // BigDecimal.equals here means 100 and 100.00 compare unequal.
                if (this$packageAmount == null ? other$packageAmount != null : !this$packageAmount.equals(other$packageAmount))
                    return false;
                final Object this$packageOldAmount = this.getPackageOldAmount();
                final Object other$packageOldAmount = other.getPackageOldAmount();
                if (this$packageOldAmount == null ? other$packageOldAmount != null : !this$packageOldAmount.equals(other$packageOldAmount))
                    return false;
                final Object this$compensateAmount = this.getCompensateAmount();
                final Object other$compensateAmount = other.getCompensateAmount();
                if (this$compensateAmount == null ? other$compensateAmount != null : !this$compensateAmount.equals(other$compensateAmount))
                    return false;
                // Plain int comparison of packageTimes.
                if (this.getPackageTimes() != other.getPackageTimes()) return false;
                final Object this$imageUrl = this.getImageUrl();
                final Object other$imageUrl = other.getImageUrl();
                if (this$imageUrl == null ? other$imageUrl != null : !this$imageUrl.equals(other$imageUrl))
                    return false;
                final Object this$checkStatus = this.getCheckStatus();
                final Object other$checkStatus = other.getCheckStatus();
                if (this$checkStatus == null ? other$checkStatus != null : !this$checkStatus.equals(other$checkStatus))
                    return false;
                final Object this$deleted = this.getDeleted();
                final Object other$deleted = other.getDeleted();
                if (this$deleted == null ? other$deleted != null : !this$deleted.equals(other$deleted)) return false;
                final Object this$addTime = this.getAddTime();
                final Object other$addTime = other.getAddTime();
                if (this$addTime == null ? other$addTime != null : !this$addTime.equals(other$addTime)) return false;
                final Object this$updateTime = this.getUpdateTime();
                final Object other$updateTime = other.getUpdateTime();
                if (this$updateTime == null ? other$updateTime != null : !this$updateTime.equals(other$updateTime))
                    return false;
                // activityTimes and residueActivityTimes are checked separately; nothing compares
                // one against the other.
                if (this.getActivityTimes() != other.getActivityTimes()) return false;
                if (this.getResidueActivityTimes() != other.getResidueActivityTimes()) return false;
                final Object this$packageType = this.getPackageType();
                final Object other$packageType = other.getPackageType();
                if (this$packageType == null ? other$packageType != null : !this$packageType.equals(other$packageType))
                    return false;
                final Object this$userType = this.getUserType();
                final Object other$userType = other.getUserType();
                if (this$userType == null ? other$userType != null : !this$userType.equals(other$userType))
                    return false;
                // rate and avgHit are primitive ints compared by value.
                if (this.getRate() != other.getRate()) return false;
                if (this.getAvgHit() != other.getAvgHit()) return false;
                final Object this$discountDate = this.getDiscountDate();
                final Object other$discountDate = other.getDiscountDate();
                if (this$discountDate == null ? other$discountDate != null : !this$discountDate.equals(other$discountDate))
                    return false;
                final Object this$discountTime = this.getDiscountTime();
                final Object other$discountTime = other.getDiscountTime();
                if (this$discountTime == null ? other$discountTime != null : !this$discountTime.equals(other$discountTime))
                    return false;
                final Object this$bargainCount = this.getBargainCount();
                final Object other$bargainCount = other.getBargainCount();
                if (this$bargainCount == null ? other$bargainCount != null : !this$bargainCount.equals(other$bargainCount))
                    return false;
                final Object this$bargainAmount = this.getBargainAmount();
                final Object other$bargainAmount = other.getBargainAmount();
                if (this$bargainAmount == null ? other$bargainAmount != null : !this$bargainAmount.equals(other$bargainAmount))
                    return false;
                final Object this$headUrl = this.getHeadUrl();
                final Object other$headUrl = other.getHeadUrl();
                if (this$headUrl == null ? other$headUrl != null : !this$headUrl.equals(other$headUrl))
                    return false;
                final Object this$headUrl2 = this.getHeadUrl2();
                final Object other$headUrl2 = other.getHeadUrl2();
                if (this$headUrl2 == null ? other$headUrl2 != null : !this$headUrl2.equals(other$headUrl2))
                    return false;
                final Object this$headUrl3 = this.getHeadUrl3();
                final Object other$headUrl3 = other.getHeadUrl3();
                if (this$headUrl3 == null ? other$headUrl3 != null : !this$headUrl3.equals(other$headUrl3))
                    return false;
                final Object this$extraType = this.getExtraType();
                final Object other$extraType = other.getExtraType();
                if (this$extraType == null ? other$extraType != null : !this$extraType.equals(other$extraType))
                    return false;
                final Object this$subtitle = this.getSubtitle();
                final Object other$subtitle = other.getSubtitle();
                if (this$subtitle == null ? other$subtitle != null : !this$subtitle.equals(other$subtitle))
                    return false;
                final Object this$subtitleUrl = this.getSubtitleUrl();
                final Object other$subtitleUrl = other.getSubtitleUrl();
                if (this$subtitleUrl == null ? other$subtitleUrl != null : !this$subtitleUrl.equals(other$subtitleUrl))
                    return false;
                final Object this$service = this.getService();
                final Object other$service = other.getService();
                if (this$service == null ? other$service != null : !this$service.equals(other$service))
                    return false;
                final Object this$homeShow = this.getHomeShow();
                final Object other$homeShow = other.getHomeShow();
                if (this$homeShow == null ? other$homeShow != null : !this$homeShow.equals(other$homeShow))
                    return false;
                final Object this$packageShow = this.getPackageShow();
                final Object other$packageShow = other.getPackageShow();
                if (this$packageShow == null ? other$packageShow != null : !this$packageShow.equals(other$packageShow))
                    return false;
                if (this.getHomeSort() != other.getHomeSort()) return false;
                if (this.getPackageSort() != other.getPackageSort()) return false;
                if (this.getAgentAppraiseCount() != other.getAgentAppraiseCount()) return false;
                final Object this$favorableRate = this.getFavorableRate();
                final Object other$favorableRate = other.getFavorableRate();
                if (this$favorableRate == null ? other$favorableRate != null : !this$favorableRate.equals(other$favorableRate))
                    return false;
                if (this.getDrawGroupingId() != other.getDrawGroupingId()) return false;
                final Object this$packageDrawGrouping = this.getPackageDrawGrouping();
                final Object other$packageDrawGrouping = other.getPackageDrawGrouping();
                // Object-typed, so equality is whatever the stored value's class defines.
                if (this$packageDrawGrouping == null ? other$packageDrawGrouping != null : !this$packageDrawGrouping.equals(other$packageDrawGrouping))
                    return false;
                final Object this$packageAiRate = this.getPackageAiRate();
                final Object other$packageAiRate = other.getPackageAiRate();
                // PackageAiRateBean.equals is true for any two instances, so this step only
                // separates null from non-null.
                if (this$packageAiRate == null ? other$packageAiRate != null : !this$packageAiRate.equals(other$packageAiRate))
                    return false;
                final Object this$peopleNum = this.getPeopleNum();
                final Object other$peopleNum = other.getPeopleNum();
                if (this$peopleNum == null ? other$peopleNum != null : !this$peopleNum.equals(other$peopleNum))
                    return false;
                final Object this$attention = this.getAttention();
                final Object other$attention = other.getAttention();
                if (this$attention == null ? other$attention != null : !this$attention.equals(other$attention))
                    return false;
                final Object this$packageIntroduct = this.getPackageIntroduct();
                final Object other$packageIntroduct = other.getPackageIntroduct();
                if (this$packageIntroduct == null ? other$packageIntroduct != null : !this$packageIntroduct.equals(other$packageIntroduct))
                    return false;
                final Object this$trueHit1 = this.getTrueHit1();
                final Object other$trueHit1 = other.getTrueHit1();
                // The six trueHit checks here and the six hitChance checks that follow are
                // positional, so equal values stored under different numbers still mismatch.
                if (this$trueHit1 == null ? other$trueHit1 != null : !this$trueHit1.equals(other$trueHit1))
                    return false;
                final Object this$trueHit2 = this.getTrueHit2();
                final Object other$trueHit2 = other.getTrueHit2();
                if (this$trueHit2 == null ? other$trueHit2 != null : !this$trueHit2.equals(other$trueHit2))
                    return false;
                final Object this$trueHit3 = this.getTrueHit3();
                final Object other$trueHit3 = other.getTrueHit3();
                if (this$trueHit3 == null ? other$trueHit3 != null : !this$trueHit3.equals(other$trueHit3))
                    return false;
                final Object this$trueHit4 = this.getTrueHit4();
                final Object other$trueHit4 = other.getTrueHit4();
                if (this$trueHit4 == null ? other$trueHit4 != null : !this$trueHit4.equals(other$trueHit4))
                    return false;
                final Object this$trueHit5 = this.getTrueHit5();
                final Object other$trueHit5 = other.getTrueHit5();
                if (this$trueHit5 == null ? other$trueHit5 != null : !this$trueHit5.equals(other$trueHit5))
                    return false;
                final Object this$trueHit6 = this.getTrueHit6();
                final Object other$trueHit6 = other.getTrueHit6();
                if (this$trueHit6 == null ? other$trueHit6 != null : !this$trueHit6.equals(other$trueHit6))
                    return false;
                final Object this$hitChance1 = this.getHitChance1();
                final Object other$hitChance1 = other.getHitChance1();
                if (this$hitChance1 == null ? other$hitChance1 != null : !this$hitChance1.equals(other$hitChance1))
                    return false;
                final Object this$hitChance2 = this.getHitChance2();
                final Object other$hitChance2 = other.getHitChance2();
                if (this$hitChance2 == null ? other$hitChance2 != null : !this$hitChance2.equals(other$hitChance2))
                    return false;
                final Object this$hitChance3 = this.getHitChance3();
                final Object other$hitChance3 = other.getHitChance3();
                if (this$hitChance3 == null ? other$hitChance3 != null : !this$hitChance3.equals(other$hitChance3))
                    return false;
                final Object this$hitChance4 = this.getHitChance4();
                final Object other$hitChance4 = other.getHitChance4();
                if (this$hitChance4 == null ? other$hitChance4 != null : !this$hitChance4.equals(other$hitChance4))
                    return false;
                final Object this$hitChance5 = this.getHitChance5();
                final Object other$hitChance5 = other.getHitChance5();
                if (this$hitChance5 == null ? other$hitChance5 != null : !this$hitChance5.equals(other$hitChance5))
                    return false;
                final Object this$hitChance6 = this.getHitChance6();
                final Object other$hitChance6 = other.getHitChance6();
                if (this$hitChance6 == null ? other$hitChance6 != null : !this$hitChance6.equals(other$hitChance6))
                    return false;
                final Object this$plat = this.getPlat();
                final Object other$plat = other.getPlat();
                // plat is a String compared exactly.
                if (this$plat == null ? other$plat != null : !this$plat.equals(other$plat)) return false;
                final Object this$trueHitList = this.getTrueHitList();
                final Object other$trueHitList = other.getTrueHitList();
                if (this$trueHitList == null ? other$trueHitList != null : !this$trueHitList.equals(other$trueHitList))
                    return false;
                final Object this$hitChanceList = this.getHitChanceList();
                final Object other$hitChanceList = other.getHitChanceList();
                if (this$hitChanceList == null ? other$hitChanceList != null : !this$hitChanceList.equals(other$hitChanceList))
                    return false;
                final Object this$residueReceivingQuantity = this.getResidueReceivingQuantity();
                final Object other$residueReceivingQuantity = other.getResidueReceivingQuantity();
                if (this$residueReceivingQuantity == null ? other$residueReceivingQuantity != null : !this$residueReceivingQuantity.equals(other$residueReceivingQuantity))
                    return false;
                final Object this$compensateLevelId = this.getCompensateLevelId();
                final Object other$compensateLevelId = other.getCompensateLevelId();
                if (this$compensateLevelId == null ? other$compensateLevelId != null : !this$compensateLevelId.equals(other$compensateLevelId))
                    return false;
                final Object this$compensateLevel = this.getCompensateLevel();
                final Object other$compensateLevel = other.getCompensateLevel();
                if (this$compensateLevel == null ? other$compensateLevel != null : !this$compensateLevel.equals(other$compensateLevel))
                    return false;
                final Object this$agent = this.getAgent();
                final Object other$agent = other.getAgent();
                if (this$agent == null ? other$agent != null : !this$agent.equals(other$agent)) return false;
                final Object this$tag = this.getTag();
                final Object other$tag = other.getTag();
                if (this$tag == null ? other$tag != null : !this$tag.equals(other$tag)) return false;
                final Object this$map = this.getMap();
                final Object other$map = other.getMap();
                // MapBean.equals, like PackageAiRateBean's, accepts any other MapBean instance.
                if (this$map == null ? other$map != null : !this$map.equals(other$map)) return false;
                final Object this$fee = this.getFee();
                final Object other$fee = other.getFee();
                // BigDecimal comparison: fee must match in scale as well as value.
                if (this$fee == null ? other$fee != null : !this$fee.equals(other$fee)) return false;
                final Object this$tieredCompensates = this.getTieredCompensates();
                final Object other$tieredCompensates = other.getTieredCompensates();
                if (this$tieredCompensates == null ? other$tieredCompensates != null : !this$tieredCompensates.equals(other$tieredCompensates))
                    return false;
                final Object this$maxCompensateAmount = this.getMaxCompensateAmount();
                final Object other$maxCompensateAmount = other.getMaxCompensateAmount();
                if (this$maxCompensateAmount == null ? other$maxCompensateAmount != null : !this$maxCompensateAmount.equals(other$maxCompensateAmount))
                    return false;
                final Object this$originalPackageId = this.getOriginalPackageId();
                final Object other$originalPackageId = other.getOriginalPackageId();
                if (this$originalPackageId == null ? other$originalPackageId != null : !this$originalPackageId.equals(other$originalPackageId))
                    return false;
                final Object this$selectance = this.getSelectance();
                final Object other$selectance = other.getSelectance();
                if (this$selectance == null ? other$selectance != null : !this$selectance.equals(other$selectance))
                    return false;
                final Object this$applyExtraMaterials = this.getApplyExtraMaterials();
                final Object other$applyExtraMaterials = other.getApplyExtraMaterials();
                if (this$applyExtraMaterials == null ? other$applyExtraMaterials != null : !this$applyExtraMaterials.equals(other$applyExtraMaterials))
                    return false;
                final Object this$discountAmount = this.getDiscountAmount();
                final Object other$discountAmount = other.getDiscountAmount();
                // discountAmount is scale-sensitive like the other BigDecimal fields.
                if (this$discountAmount == null ? other$discountAmount != null : !this$discountAmount.equals(other$discountAmount))
                    return false;
                final Object this$discountDay = this.getDiscountDay();
                final Object other$discountDay = other.getDiscountDay();
                if (this$discountDay == null ? other$discountDay != null : !this$discountDay.equals(other$discountDay))
                    return false;
                final Object this$discountType = this.getDiscountType();
                final Object other$discountType = other.getDiscountType();
                if (this$discountType == null ? other$discountType != null : !this$discountType.equals(other$discountType))
                    return false;
                final Object this$a = this.getA();
                final Object other$a = other.getA();
                if (this$a == null ? other$a != null : !this$a.equals(other$a)) return false;
                final Object this$b = this.getB();
                final Object other$b = other.getB();
                if (this$b == null ? other$b != null : !this$b.equals(other$b)) return false;
                final Object this$bonusTimes = this.getBonusTimes();
                final Object other$bonusTimes = other.getBonusTimes();
                if (this$bonusTimes == null ? other$bonusTimes != null : !this$bonusTimes.equals(other$bonusTimes))
                    return false;
                final Object this$choiceAppraiseList = this.getChoiceAppraiseList();
                final Object other$choiceAppraiseList = other.getChoiceAppraiseList();
                // List.equals checks size and then each pair of elements in order. Each pair goes
                // through ChoiceAppraiseListBean.equals, which looks only at imgUrl.
                if (this$choiceAppraiseList == null ? other$choiceAppraiseList != null : !this$choiceAppraiseList.equals(other$choiceAppraiseList))
                    return false;
                final Object this$packageSuccessRates = this.getPackageSuccessRates();
                final Object other$packageSuccessRates = other.getPackageSuccessRates();
                // Same list rule for packageSuccessRates, where each element pair is compared
                // field by field, including id and the two long fields.
                if (this$packageSuccessRates == null ? other$packageSuccessRates != null : !this$packageSuccessRates.equals(other$packageSuccessRates))
                    return false;
                return true;
            }

            public Object getA() {
                return this.a;
            }

            /**
             * Returns 0 when never set.
             */
            public int getActivityTimes() {
                return this.activityTimes;
            }

            public String getAddTime() {
                return this.addTime;
            }

            public Object getAgent() {
                return this.agent;
            }

            public int getAgentAppraiseCount() {
                return this.agentAppraiseCount;
            }

            /**
             * Never null; 0 when unset.
             */
            public int getAgentId() {
                return this.agentId;
            }

            public String getAgentName() {
                return this.agentName;
            }

            public Object getApplyExtraMaterials() {
                return this.applyExtraMaterials;
            }

            public String getAttention() {
                return this.attention;
            }

            public int getAvgHit() {
                return this.avgHit;
            }

            public Object getB() {
                return this.b;
            }

            public Object getBargainAmount() {
                return this.bargainAmount;
            }

            public Object getBargainCount() {
                return this.bargainCount;
            }

            public Object getBonusTimes() {
                return this.bonusTimes;
            }

            public String getCheckStatus() {
                return this.checkStatus;
            }

            /**
             * Returns the list object itself, not a copy. Adding to or removing from it changes
             * this bean's equality and hash.
             */
            public List<ChoiceAppraiseListBean> getChoiceAppraiseList() {
                return this.choiceAppraiseList;
            }

            /**
             * Returns the BigDecimal as stored, scale included.
             */
            public BigDecimal getCompensateAmount() {
                return this.compensateAmount;
            }

            public Object getCompensateLevel() {
                return this.compensateLevel;
            }

            public Object getCompensateLevelId() {
                return this.compensateLevelId;
            }

            public String getDeleted() {
                return this.deleted;
            }

            public BigDecimal getDiscountAmount() {
                return this.discountAmount;
            }

            public Object getDiscountDate() {
                return this.discountDate;
            }

            public Object getDiscountDay() {
                return this.discountDay;
            }

            public Object getDiscountTime() {
                return this.discountTime;
            }

            public Object getDiscountType() {
                return this.discountType;
            }

            public int getDrawGroupingId() {
                return this.drawGroupingId;
            }

            public String getExtraType() {
                return this.extraType;
            }

            public String getFavorableRate() {
                return this.favorableRate;
            }

            public BigDecimal getFee() {
                return this.fee;
            }

            public String getHeadUrl() {
                return this.headUrl;
            }

            public String getHeadUrl2() {
                return this.headUrl2;
            }

            public String getHeadUrl3() {
                return this.headUrl3;
            }

            public String getHitChance1() {
                return this.hitChance1;
            }

            public String getHitChance2() {
                return this.hitChance2;
            }

            public String getHitChance3() {
                return this.hitChance3;
            }

            public String getHitChance4() {
                return this.hitChance4;
            }

            public String getHitChance5() {
                return this.hitChance5;
            }

            public String getHitChance6() {
                return this.hitChance6;
            }

            public Object getHitChanceList() {
                return this.hitChanceList;
            }

            public String getHomeShow() {
                return this.homeShow;
            }

            public int getHomeSort() {
                return this.homeSort;
            }

            public String getImageUrl() {
                return this.imageUrl;
            }

            public Object getLabel() {
                return this.label;
            }

            /**
             * A returned instance carries no data; only its presence matters to equals and
             * hashCode.
             */
            public MapBean getMap() {
                return this.map;
            }

            public Object getMaxCompensateAmount() {
                return this.maxCompensateAmount;
            }

            public Object getOriginalPackageId() {
                return this.originalPackageId;
            }

            /**
             * Like getMap, this yields a field-less bean or null.
             */
            public PackageAiRateBean getPackageAiRate() {
                return this.packageAiRate;
            }

            /**
             * Scale-sensitive BigDecimal, returned unchanged.
             */
            public BigDecimal getPackageAmount() {
                return this.packageAmount;
            }

            public Object getPackageDrawGrouping() {
                return this.packageDrawGrouping;
            }

            public String getPackageId() {
                return this.packageId;
            }

            public String getPackageIntro() {
                return this.packageIntro;
            }

            public String getPackageIntroduct() {
                return this.packageIntroduct;
            }

            public String getPackageName() {
                return this.packageName;
            }

            public BigDecimal getPackageOldAmount() {
                return this.packageOldAmount;
            }

            public String getPackageShow() {
                return this.packageShow;
            }

            public int getPackageSort() {
                return this.packageSort;
            }

            /**
             * The live list, not a copy; mutating it affects this bean's hash.
             */
            public List<PackageSuccessRatesBean> getPackageSuccessRates() {
                return this.packageSuccessRates;
            }

            public int getPackageTimes() {
                return this.packageTimes;
            }

            public String getPackageType() {
                return this.packageType;
            }

            public Object getPeopleNum() {
                return this.peopleNum;
            }

            public String getPlat() {
                return this.plat;
            }

            public int getRate() {
                return this.rate;
            }

            public int getResidueActivityTimes() {
                return this.residueActivityTimes;
            }

            public Object getResidueReceivingQuantity() {
                return this.residueReceivingQuantity;
            }

            public Object getSelectance() {
                return this.selectance;
            }

            public String getService() {
                return this.service;
            }

            public String getSubtitle() {
                return this.subtitle;
            }

            public String getSubtitleUrl() {
                return this.subtitleUrl;
            }

            public String getTag() {
                return this.tag;
            }

            public Object getTieredCompensates() {
                return this.tieredCompensates;
            }

            public Object getTrueHit1() {
                return this.trueHit1;
            }

            public Object getTrueHit2() {
                return this.trueHit2;
            }

            public Object getTrueHit3() {
                return this.trueHit3;
            }

            public Object getTrueHit4() {
                return this.trueHit4;
            }

            public Object getTrueHit5() {
                return this.trueHit5;
            }

            public Object getTrueHit6() {
                return this.trueHit6;
            }

            public Object getTrueHitList() {
                return this.trueHitList;
            }

            public String getUpdateTime() {
                return this.updateTime;
            }

            public Object getUserType() {
                return this.userType;
            }

            /**
             * Folds every field in the order equals compares them: start at 1, multiply by 59, add
             * the field's hash (43 for a null reference, the raw value for an int). For a fresh
             * bean the three null strings give 102, 6061 and 357642, then agentId 0 gives
             * 357642*59=21100878. The int wraps as more fields are folded in; only consistency
             * with equals matters, not the magnitude.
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
                // agentId is added directly, so a negative id lowers the running value instead of
                // being treated specially.
                result = result * PRIME + this.getAgentId();
                final Object $label = this.getLabel();
                result = result * PRIME + ($label == null ? 43 : $label.hashCode());
                final Object $agentName = this.getAgentName();
                result = result * PRIME + ($agentName == null ? 43 : $agentName.hashCode());
                final Object $packageAmount = this.getPackageAmount();
                result = result * PRIME + ($packageAmount == null ? 43 : $packageAmount.hashCode());
                final Object $packageOldAmount = this.getPackageOldAmount();
                result = result * PRIME + ($packageOldAmount == null ? 43 : $packageOldAmount.hashCode());
                final Object $compensateAmount = this.getCompensateAmount();
                result = result * PRIME + ($compensateAmount == null ? 43 : $compensateAmount.hashCode());
                // packageTimes is added as its raw int.
                result = result * PRIME + this.getPackageTimes();
                final Object $imageUrl = this.getImageUrl();
                result = result * PRIME + ($imageUrl == null ? 43 : $imageUrl.hashCode());
                final Object $checkStatus = this.getCheckStatus();
                result = result * PRIME + ($checkStatus == null ? 43 : $checkStatus.hashCode());
                final Object $deleted = this.getDeleted();
                result = result * PRIME + ($deleted == null ? 43 : $deleted.hashCode());
                final Object $addTime = this.getAddTime();
                result = result * PRIME + ($addTime == null ? 43 : $addTime.hashCode());
                final Object $updateTime = this.getUpdateTime();
                result = result * PRIME + ($updateTime == null ? 43 : $updateTime.hashCode());
                result = result * PRIME + this.getActivityTimes();
                result = result * PRIME + this.getResidueActivityTimes();
                final Object $packageType = this.getPackageType();
                result = result * PRIME + ($packageType == null ? 43 : $packageType.hashCode());
                final Object $userType = this.getUserType();
                result = result * PRIME + ($userType == null ? 43 : $userType.hashCode());
                result = result * PRIME + this.getRate();
                result = result * PRIME + this.getAvgHit();
                final Object $discountDate = this.getDiscountDate();
                result = result * PRIME + ($discountDate == null ? 43 : $discountDate.hashCode());
                final Object $discountTime = this.getDiscountTime();
                result = result * PRIME + ($discountTime == null ? 43 : $discountTime.hashCode());
                final Object $bargainCount = this.getBargainCount();
                result = result * PRIME + ($bargainCount == null ? 43 : $bargainCount.hashCode());
                final Object $bargainAmount = this.getBargainAmount();
                result = result * PRIME + ($bargainAmount == null ? 43 : $bargainAmount.hashCode());
                final Object $headUrl = this.getHeadUrl();
                result = result * PRIME + ($headUrl == null ? 43 : $headUrl.hashCode());
                final Object $headUrl2 = this.getHeadUrl2();
                result = result * PRIME + ($headUrl2 == null ? 43 : $headUrl2.hashCode());
                final Object $headUrl3 = this.getHeadUrl3();
                result = result * PRIME + ($headUrl3 == null ? 43 : $headUrl3.hashCode());
                final Object $extraType = this.getExtraType();
                result = result * PRIME + ($extraType == null ? 43 : $extraType.hashCode());
                final Object $subtitle = this.getSubtitle();
                result = result * PRIME + ($subtitle == null ? 43 : $subtitle.hashCode());
                final Object $subtitleUrl = this.getSubtitleUrl();
                result = result * PRIME + ($subtitleUrl == null ? 43 : $subtitleUrl.hashCode());
                final Object $service = this.getService();
                result = result * PRIME + ($service == null ? 43 : $service.hashCode());
                final Object $homeShow = this.getHomeShow();
                result = result * PRIME + ($homeShow == null ? 43 : $homeShow.hashCode());
                final Object $packageShow = this.getPackageShow();
                result = result * PRIME + ($packageShow == null ? 43 : $packageShow.hashCode());
                result = result * PRIME + this.getHomeSort();
                result = result * PRIME + this.getPackageSort();
                result = result * PRIME + this.getAgentAppraiseCount();
                final Object $favorableRate = this.getFavorableRate();
                result = result * PRIME + ($favorableRate == null ? 43 : $favorableRate.hashCode());
                result = result * PRIME + this.getDrawGroupingId();
                final Object $packageDrawGrouping = this.getPackageDrawGrouping();
                result = result * PRIME + ($packageDrawGrouping == null ? 43 : $packageDrawGrouping.hashCode());
                final Object $packageAiRate = this.getPackageAiRate();
                // PackageAiRateBean.hashCode is always 1, so this step adds 1 when a bean is
                // present and 43 when it is null.
                result = result * PRIME + ($packageAiRate == null ? 43 : $packageAiRate.hashCode());
                final Object $peopleNum = this.getPeopleNum();
                result = result * PRIME + ($peopleNum == null ? 43 : $peopleNum.hashCode());
                final Object $attention = this.getAttention();
                result = result * PRIME + ($attention == null ? 43 : $attention.hashCode());
                final Object $packageIntroduct = this.getPackageIntroduct();
                result = result * PRIME + ($packageIntroduct == null ? 43 : $packageIntroduct.hashCode());
                final Object $trueHit1 = this.getTrueHit1();
                result = result * PRIME + ($trueHit1 == null ? 43 : $trueHit1.hashCode());
                final Object $trueHit2 = this.getTrueHit2();
                result = result * PRIME + ($trueHit2 == null ? 43 : $trueHit2.hashCode());
                final Object $trueHit3 = this.getTrueHit3();
                result = result * PRIME + ($trueHit3 == null ? 43 : $trueHit3.hashCode());
                final Object $trueHit4 = this.getTrueHit4();
                result = result * PRIME + ($trueHit4 == null ? 43 : $trueHit4.hashCode());
                final Object $trueHit5 = this.getTrueHit5();
                result = result * PRIME + ($trueHit5 == null ? 43 : $trueHit5.hashCode());
                final Object $trueHit6 = this.getTrueHit6();
                result = result * PRIME + ($trueHit6 == null ? 43 : $trueHit6.hashCode());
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
                final Object $plat = this.getPlat();
                result = result * PRIME + ($plat == null ? 43 : $plat.hashCode());
                final Object $trueHitList = this.getTrueHitList();
                result = result * PRIME + ($trueHitList == null ? 43 : $trueHitList.hashCode());
                final Object $hitChanceList = this.getHitChanceList();
                result = result * PRIME + ($hitChanceList == null ? 43 : $hitChanceList.hashCode());
                final Object $residueReceivingQuantity = this.getResidueReceivingQuantity();
                result = result * PRIME + ($residueReceivingQuantity == null ? 43 : $residueReceivingQuantity.hashCode());
                final Object $compensateLevelId = this.getCompensateLevelId();
                result = result * PRIME + ($compensateLevelId == null ? 43 : $compensateLevelId.hashCode());
                final Object $compensateLevel = this.getCompensateLevel();
                result = result * PRIME + ($compensateLevel == null ? 43 : $compensateLevel.hashCode());
                final Object $agent = this.getAgent();
                result = result * PRIME + ($agent == null ? 43 : $agent.hashCode());
                final Object $tag = this.getTag();
                result = result * PRIME + ($tag == null ? 43 : $tag.hashCode());
                final Object $map = this.getMap();
                // MapBean.hashCode is also 1 for any instance, so the map field adds either 1 or
                // 43.
                result = result * PRIME + ($map == null ? 43 : $map.hashCode());
                final Object $fee = this.getFee();
                // BigDecimal.hashCode depends on scale, in step with BigDecimal.equals.
                result = result * PRIME + ($fee == null ? 43 : $fee.hashCode());
                final Object $tieredCompensates = this.getTieredCompensates();
                result = result * PRIME + ($tieredCompensates == null ? 43 : $tieredCompensates.hashCode());
                final Object $maxCompensateAmount = this.getMaxCompensateAmount();
                result = result * PRIME + ($maxCompensateAmount == null ? 43 : $maxCompensateAmount.hashCode());
                final Object $originalPackageId = this.getOriginalPackageId();
                result = result * PRIME + ($originalPackageId == null ? 43 : $originalPackageId.hashCode());
                final Object $selectance = this.getSelectance();
                result = result * PRIME + ($selectance == null ? 43 : $selectance.hashCode());
                final Object $applyExtraMaterials = this.getApplyExtraMaterials();
                result = result * PRIME + ($applyExtraMaterials == null ? 43 : $applyExtraMaterials.hashCode());
                final Object $discountAmount = this.getDiscountAmount();
                result = result * PRIME + ($discountAmount == null ? 43 : $discountAmount.hashCode());
                final Object $discountDay = this.getDiscountDay();
                result = result * PRIME + ($discountDay == null ? 43 : $discountDay.hashCode());
                final Object $discountType = this.getDiscountType();
                result = result * PRIME + ($discountType == null ? 43 : $discountType.hashCode());
                final Object $a = this.getA();
                result = result * PRIME + ($a == null ? 43 : $a.hashCode());
                final Object $b = this.getB();
                result = result * PRIME + ($b == null ? 43 : $b.hashCode());
                final Object $bonusTimes = this.getBonusTimes();
                result = result * PRIME + ($bonusTimes == null ? 43 : $bonusTimes.hashCode());
                final Object $choiceAppraiseList = this.getChoiceAppraiseList();
                // List.hashCode is computed from every element on each call, so hashing a bean
                // costs time in proportion to its list lengths.
                result = result * PRIME + ($choiceAppraiseList == null ? 43 : $choiceAppraiseList.hashCode());
                final Object $packageSuccessRates = this.getPackageSuccessRates();
                result = result * PRIME + ($packageSuccessRates == null ? 43 : $packageSuccessRates.hashCode());
                return result;
            }

            public void setA(final Object a) {
                this.a = a;
            }

            /**
             * Any int is stored, with no check against residueActivityTimes.
             */
            public void setActivityTimes(final int activityTimes) {
                this.activityTimes = activityTimes;
            }

            public void setAddTime(final String addTime) {
                this.addTime = addTime;
            }

            public void setAgent(final Object agent) {
                this.agent = agent;
            }

            public void setAgentAppraiseCount(final int agentAppraiseCount) {
                this.agentAppraiseCount = agentAppraiseCount;
            }

            /**
             * Stores any int; 0 cannot be told apart from never set.
             */
            public void setAgentId(final int agentId) {
                this.agentId = agentId;
            }

            public void setAgentName(final String agentName) {
                this.agentName = agentName;
            }

            public void setApplyExtraMaterials(final Object applyExtraMaterials) {
                this.applyExtraMaterials = applyExtraMaterials;
            }

            public void setAttention(final String attention) {
                this.attention = attention;
            }

            public void setAvgHit(final int avgHit) {
                this.avgHit = avgHit;
            }

            public void setB(final Object b) {
                this.b = b;
            }

            public void setBargainAmount(final Object bargainAmount) {
                this.bargainAmount = bargainAmount;
            }

            public void setBargainCount(final Object bargainCount) {
                this.bargainCount = bargainCount;
            }

            public void setBonusTimes(final Object bonusTimes) {
                this.bonusTimes = bonusTimes;
            }

            public void setCheckStatus(final String checkStatus) {
                this.checkStatus = checkStatus;
            }

            /**
             * Keeps the caller's list itself, so later changes the caller makes to that list alter
             * this bean. Null is allowed and is distinct from an empty list.
             */
            public void setChoiceAppraiseList(final List<ChoiceAppraiseListBean> choiceAppraiseList) {
                this.choiceAppraiseList = choiceAppraiseList;
            }

            /**
             * Stores the BigDecimal with its scale untouched.
             */
            public void setCompensateAmount(final BigDecimal compensateAmount) {
                this.compensateAmount = compensateAmount;
            }

            public void setCompensateLevel(final Object compensateLevel) {
                this.compensateLevel = compensateLevel;
            }

            public void setCompensateLevelId(final Object compensateLevelId) {
                this.compensateLevelId = compensateLevelId;
            }

            /**
             * Stored as given; nothing here reads it to hide or filter the bean.
             */
            public void setDeleted(final String deleted) {
                this.deleted = deleted;
            }

            public void setDiscountAmount(final BigDecimal discountAmount) {
                this.discountAmount = discountAmount;
            }

            public void setDiscountDate(final Object discountDate) {
                this.discountDate = discountDate;
            }

            public void setDiscountDay(final Object discountDay) {
                this.discountDay = discountDay;
            }

            public void setDiscountTime(final Object discountTime) {
                this.discountTime = discountTime;
            }

            public void setDiscountType(final Object discountType) {
                this.discountType = discountType;
            }

            public void setDrawGroupingId(final int drawGroupingId) {
                this.drawGroupingId = drawGroupingId;
            }

            public void setExtraType(final String extraType) {
                this.extraType = extraType;
            }

            public void setFavorableRate(final String favorableRate) {
                this.favorableRate = favorableRate;
            }

            public void setFee(final BigDecimal fee) {
                this.fee = fee;
            }

            public void setHeadUrl(final String headUrl) {
                this.headUrl = headUrl;
            }

            public void setHeadUrl2(final String headUrl2) {
                this.headUrl2 = headUrl2;
            }

            public void setHeadUrl3(final String headUrl3) {
                this.headUrl3 = headUrl3;
            }

            public void setHitChance1(final String hitChance1) {
                this.hitChance1 = hitChance1;
            }

            public void setHitChance2(final String hitChance2) {
                this.hitChance2 = hitChance2;
            }

            public void setHitChance3(final String hitChance3) {
                this.hitChance3 = hitChance3;
            }

            public void setHitChance4(final String hitChance4) {
                this.hitChance4 = hitChance4;
            }

            public void setHitChance5(final String hitChance5) {
                this.hitChance5 = hitChance5;
            }

            public void setHitChance6(final String hitChance6) {
                this.hitChance6 = hitChance6;
            }

            public void setHitChanceList(final Object hitChanceList) {
                this.hitChanceList = hitChanceList;
            }

            public void setHomeShow(final String homeShow) {
                this.homeShow = homeShow;
            }

            public void setHomeSort(final int homeSort) {
                this.homeSort = homeSort;
            }

            public void setImageUrl(final String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public void setLabel(final Object label) {
                this.label = label;
            }

            /**
             * Any MapBean instance, or null; since MapBean carries no data, the only effective
             * choice is present versus absent.
             */
            public void setMap(final MapBean map) {
                this.map = map;
            }

            public void setMaxCompensateAmount(final Object maxCompensateAmount) {
                this.maxCompensateAmount = maxCompensateAmount;
            }

            public void setOriginalPackageId(final Object originalPackageId) {
                this.originalPackageId = originalPackageId;
            }

            /**
             * Same as setMap: only null versus non-null changes equality.
             */
            public void setPackageAiRate(final PackageAiRateBean packageAiRate) {
                this.packageAiRate = packageAiRate;
            }

            /**
             * The given scale is kept, and equals will compare it.
             */
            public void setPackageAmount(final BigDecimal packageAmount) {
                this.packageAmount = packageAmount;
            }

            public void setPackageDrawGrouping(final Object packageDrawGrouping) {
                this.packageDrawGrouping = packageDrawGrouping;
            }

            /**
             * Changes the first field equals checks. Remove the bean from any hash-based
             * collection before calling this, and add it back afterwards.
             */
            public void setPackageId(final String packageId) {
                this.packageId = packageId;
            }

            public void setPackageIntro(final String packageIntro) {
                this.packageIntro = packageIntro;
            }

            public void setPackageIntroduct(final String packageIntroduct) {
                this.packageIntroduct = packageIntroduct;
            }

            public void setPackageName(final String packageName) {
                this.packageName = packageName;
            }

            public void setPackageOldAmount(final BigDecimal packageOldAmount) {
                this.packageOldAmount = packageOldAmount;
            }

            public void setPackageShow(final String packageShow) {
                this.packageShow = packageShow;
            }

            public void setPackageSort(final int packageSort) {
                this.packageSort = packageSort;
            }

            /**
             * Stores the list reference without copying; a null list and an empty list remain
             * distinct.
             */
            public void setPackageSuccessRates(final List<PackageSuccessRatesBean> packageSuccessRates) {
                this.packageSuccessRates = packageSuccessRates;
            }

            public void setPackageTimes(final int packageTimes) {
                this.packageTimes = packageTimes;
            }

            public void setPackageType(final String packageType) {
                this.packageType = packageType;
            }

            public void setPeopleNum(final Object peopleNum) {
                this.peopleNum = peopleNum;
            }

            public void setPlat(final String plat) {
                this.plat = plat;
            }

            public void setRate(final int rate) {
                this.rate = rate;
            }

            /**
             * Any int is stored; no relation to activityTimes is enforced.
             */
            public void setResidueActivityTimes(final int residueActivityTimes) {
                this.residueActivityTimes = residueActivityTimes;
            }

            public void setResidueReceivingQuantity(final Object residueReceivingQuantity) {
                this.residueReceivingQuantity = residueReceivingQuantity;
            }

            public void setSelectance(final Object selectance) {
                this.selectance = selectance;
            }

            public void setService(final String service) {
                this.service = service;
            }

            public void setSubtitle(final String subtitle) {
                this.subtitle = subtitle;
            }

            public void setSubtitleUrl(final String subtitleUrl) {
                this.subtitleUrl = subtitleUrl;
            }

            public void setTag(final String tag) {
                this.tag = tag;
            }

            public void setTieredCompensates(final Object tieredCompensates) {
                this.tieredCompensates = tieredCompensates;
            }

            public void setTrueHit1(final Object trueHit1) {
                this.trueHit1 = trueHit1;
            }

            public void setTrueHit2(final Object trueHit2) {
                this.trueHit2 = trueHit2;
            }

            public void setTrueHit3(final Object trueHit3) {
                this.trueHit3 = trueHit3;
            }

            public void setTrueHit4(final Object trueHit4) {
                this.trueHit4 = trueHit4;
            }

            public void setTrueHit5(final Object trueHit5) {
                this.trueHit5 = trueHit5;
            }

            public void setTrueHit6(final Object trueHit6) {
                this.trueHit6 = trueHit6;
            }

            public void setTrueHitList(final Object trueHitList) {
                this.trueHitList = trueHitList;
            }

            public void setUpdateTime(final String updateTime) {
                this.updateTime = updateTime;
            }

            public void setUserType(final Object userType) {
                this.userType = userType;
            }

            /**
             * Concatenates every field in declaration order. Null prints as null, lists print
             * through List.toString as bracketed, comma-separated element texts, and the MapBean
             * and PackageAiRateBean children print their fixed texts. The result is one line whose
             * length grows with the lists.
             */
            @Override
            public String toString() {
                return "FriendSamePackageModel.DataBean.AgentPackageBeanX(packageId=" + this.getPackageId() + ", packageName=" + this.getPackageName() + ", packageIntro=" + this.getPackageIntro() + ", agentId=" + this.getAgentId() + ", label=" + this.getLabel() + ", agentName=" + this.getAgentName() + ", packageAmount=" + this.getPackageAmount() + ", packageOldAmount=" + this.getPackageOldAmount() + ", compensateAmount=" + this.getCompensateAmount() + ", packageTimes=" + this.getPackageTimes() + ", imageUrl=" + this.getImageUrl() + ", checkStatus=" + this.getCheckStatus() + ", deleted=" + this.getDeleted() + ", addTime=" + this.getAddTime() + ", updateTime=" + this.getUpdateTime() + ", activityTimes=" + this.getActivityTimes() + ", residueActivityTimes=" + this.getResidueActivityTimes() + ", packageType=" + this.getPackageType() + ", userType=" + this.getUserType() + ", rate=" + this.getRate() + ", avgHit=" + this.getAvgHit() + ", discountDate=" + this.getDiscountDate() + ", discountTime=" + this.getDiscountTime() + ", bargainCount=" + this.getBargainCount() + ", bargainAmount=" + this.getBargainAmount() + ", headUrl=" + this.getHeadUrl() + ", headUrl2=" + this.getHeadUrl2() + ", headUrl3=" + this.getHeadUrl3() + ", extraType=" + this.getExtraType() + ", subtitle=" + this.getSubtitle() + ", subtitleUrl=" + this.getSubtitleUrl() + ", service=" + this.getService() + ", homeShow=" + this.getHomeShow() + ", packageShow=" + this.getPackageShow() + ", homeSort=" + this.getHomeSort() + ", packageSort=" + this.getPackageSort() + ", agentAppraiseCount=" + this.getAgentAppraiseCount() + ", favorableRate=" + this.getFavorableRate() + ", drawGroupingId=" + this.getDrawGroupingId() + ", packageDrawGrouping=" + this.getPackageDrawGrouping() + ", packageAiRate=" + this.getPackageAiRate() + ", peopleNum=" + this.getPeopleNum() + ", attention=" + this.getAttention() + ", packageIntroduct=" + this.getPackageIntroduct() + ", trueHit1=" + this.getTrueHit1() + ", trueHit2=" + this.getTrueHit2() + ", trueHit3=" + this.getTrueHit3() + ", trueHit4=" + this.getTrueHit4() + ", trueHit5=" + this.getTrueHit5() + ", trueHit6=" + this.getTrueHit6() + ", hitChance1=" + this.getHitChance1() + ", hitChance2=" + this.getHitChance2() + ", hitChance3=" + this.getHitChance3() + ", hitChance4=" + this.getHitChance4() + ", hitChance5=" + this.getHitChance5() + ", hitChance6=" + this.getHitChance6() + ", plat=" + this.getPlat() + ", trueHitList=" + this.getTrueHitList() + ", hitChanceList=" + this.getHitChanceList() + ", residueReceivingQuantity=" + this.getResidueReceivingQuantity() + ", compensateLevelId=" + this.getCompensateLevelId() + ", compensateLevel=" + this.getCompensateLevel() + ", agent=" + this.getAgent() + ", tag=" + this.getTag() + ", map=" + this.getMap() + ", fee=" + this.getFee() + ", tieredCompensates=" + this.getTieredCompensates() + ", maxCompensateAmount=" + this.getMaxCompensateAmount() + ", originalPackageId=" + this.getOriginalPackageId() + ", selectance=" + this.getSelectance() + ", applyExtraMaterials=" + this.getApplyExtraMaterials() + ", discountAmount=" + this.getDiscountAmount() + ", discountDay=" + this.getDiscountDay() + ", discountType=" + this.getDiscountType() + ", a=" + this.getA() + ", b=" + this.getB() + ", bonusTimes=" + this.getBonusTimes() + ", choiceAppraiseList=" + this.getChoiceAppraiseList() + ", packageSuccessRates=" + this.getPackageSuccessRates() + ")";
            }

            /**
             * Element type of packageSuccessRates: an int id, string packageId, month, successRate
             * and deleted, an Object remark and two longs. equals includes id and both longs, so
             * two entries with the same month and rate but a different id or long value are
             * distinct.
             */
            public static class PackageSuccessRatesBean implements Serializable {

                /**
                 * An int, 0 until set.
                 */
                private int id;
                private String packageId;
                /**
                 * Text compared exactly; not parsed into a date.
                 */
                private String month;
                /**
                 * A String, not a number; no range is enforced.
                 */
                private String successRate;
                private String deleted;
                /**
                 * Object-typed; the stored value's class decides equality.
                 */
                private Object remark;
                /**
                 * A long defaulting to 0. hashCode folds it to an int by XOR-ing its upper and
                 * lower halves.
                 */
                private long createTime;
                /**
                 * Folded the same way as createTime.
                 */
                private long updateTime;

                /**
                 * Symmetric-equality hook for this element type.
                 */
                protected boolean canEqual(final Object other) {
                    return other instanceof PackageSuccessRatesBean;
                }

                /**
                 * Checks id first as a cheap primitive comparison, then the four strings and
                 * remark null-safely, and finally both longs with !=.
                 */
                @Override
                public boolean equals(final Object o) {
                    if (o == this) return true;
                    if (!(o instanceof PackageSuccessRatesBean)) return false;
                    final PackageSuccessRatesBean other = (PackageSuccessRatesBean) o;
                    if (!other.canEqual((Object) this)) return false;
                    // An id mismatch ends the comparison at once.
                    if (this.getId() != other.getId()) return false;
                    final Object this$packageId = this.getPackageId();
                    final Object other$packageId = other.getPackageId();
                    if (this$packageId == null ? other$packageId != null : !this$packageId.equals(other$packageId))
                        return false;
                    final Object this$month = this.getMonth();
                    final Object other$month = other.getMonth();
                    if (this$month == null ? other$month != null : !this$month.equals(other$month)) return false;
                    final Object this$successRate = this.getSuccessRate();
                    final Object other$successRate = other.getSuccessRate();
                    if (this$successRate == null ? other$successRate != null : !this$successRate.equals(other$successRate))
                        return false;
                    final Object this$deleted = this.getDeleted();
                    final Object other$deleted = other.getDeleted();
                    if (this$deleted == null ? other$deleted != null : !this$deleted.equals(other$deleted))
                        return false;
                    final Object this$remark = this.getRemark();
                    final Object other$remark = other.getRemark();
                    if (this$remark == null ? other$remark != null : !this$remark.equals(other$remark))
                        return false;
                    // A full 64-bit comparison. Values that differ only in ways the hash fold
                    // hides are still told apart here.
                    if (this.getCreateTime() != other.getCreateTime()) return false;
                    if (this.getUpdateTime() != other.getUpdateTime()) return false;
                    return true;
                }

                /**
                 * Returns 0 when never set.
                 */
                public long getCreateTime() {
                    return this.createTime;
                }

                public String getDeleted() {
                    return this.deleted;
                }

                public int getId() {
                    return this.id;
                }

                public String getMonth() {
                    return this.month;
                }

                public String getPackageId() {
                    return this.packageId;
                }

                public Object getRemark() {
                    return this.remark;
                }

                public String getSuccessRate() {
                    return this.successRate;
                }

                public long getUpdateTime() {
                    return this.updateTime;
                }

                /**
                 * Same scheme, with each long reduced to an int. With all defaults, id 0 gives 59;
                 * the nulls for packageId, month, successRate and deleted give 3524, 207959,
                 * 12269624 and 723907859. The null remark then overflows: 723907859*59+43 wraps to
                 * -239109236 before the two longs are folded in.
                 */
                @Override
                public int hashCode() {
                    final int PRIME = 59;
                    int result = 1;
                    result = result * PRIME + this.getId();
                    final Object $packageId = this.getPackageId();
                    result = result * PRIME + ($packageId == null ? 43 : $packageId.hashCode());
                    final Object $month = this.getMonth();
                    result = result * PRIME + ($month == null ? 43 : $month.hashCode());
                    final Object $successRate = this.getSuccessRate();
                    result = result * PRIME + ($successRate == null ? 43 : $successRate.hashCode());
                    final Object $deleted = this.getDeleted();
                    result = result * PRIME + ($deleted == null ? 43 : $deleted.hashCode());
                    final Object $remark = this.getRemark();
                    result = result * PRIME + ($remark == null ? 43 : $remark.hashCode());
                    final long $createTime = this.getCreateTime();
                    // In (int)(v >>> 32 ^ v) the shift binds tighter than ^, so the upper half is
                    // moved down and XOR-ed with the whole value, and the cast keeps the low 32
                    // bits. v = 1 gives 1, and v = 4294967296 (1 shifted left 32) also gives 1, so
                    // these two values hash alike while equals tells them apart.
                    result = result * PRIME + (int) ($createTime >>> 32 ^ $createTime);
                    final long $updateTime = this.getUpdateTime();
                    result = result * PRIME + (int) ($updateTime >>> 32 ^ $updateTime);
                    return result;
                }

                /**
                 * Any long is accepted, negatives included.
                 */
                public void setCreateTime(final long createTime) {
                    this.createTime = createTime;
                }

                public void setDeleted(final String deleted) {
                    this.deleted = deleted;
                }

                public void setId(final int id) {
                    this.id = id;
                }

                public void setMonth(final String month) {
                    this.month = month;
                }

                public void setPackageId(final String packageId) {
                    this.packageId = packageId;
                }

                public void setRemark(final Object remark) {
                    this.remark = remark;
                }

                public void setSuccessRate(final String successRate) {
                    this.successRate = successRate;
                }

                public void setUpdateTime(final long updateTime) {
                    this.updateTime = updateTime;
                }

                /**
                 * Prints both longs as plain decimal numbers, with no formatting.
                 */
                @Override
                public String toString() {
                    return "FriendSamePackageModel.DataBean.AgentPackageBeanX.PackageSuccessRatesBean(id=" + this.getId() + ", packageId=" + this.getPackageId() + ", month=" + this.getMonth() + ", successRate=" + this.getSuccessRate() + ", deleted=" + this.getDeleted() + ", remark=" + this.getRemark() + ", createTime=" + this.getCreateTime() + ", updateTime=" + this.getUpdateTime() + ")";
                }
            }

            /**
             * Element type of choiceAppraiseList; its only value is the Object imgUrl, so equality
             * between elements depends on that alone. The three static nested classes declared
             * inside it are independent of its state, since static nesting gives them no reference
             * to an enclosing instance.
             */
            public static class ChoiceAppraiseListBean implements Serializable {

                /**
                 * Object-typed, so equality follows the runtime class of the stored value.
                 */
                private Object imgUrl;

                /**
                 * Symmetric-equality hook for the list element type.
                 */
                protected boolean canEqual(final Object other) {
                    return other instanceof ChoiceAppraiseListBean;
                }

                /**
                 * Two elements are equal exactly when their imgUrl values are both null or equal
                 * by imgUrl's own equals.
                 */
                @Override
                public boolean equals(final Object o) {
                    if (o == this) return true;
                    if (!(o instanceof ChoiceAppraiseListBean)) return false;
                    final ChoiceAppraiseListBean other = (ChoiceAppraiseListBean) o;
                    if (!other.canEqual((Object) this)) return false;
                    final Object this$imgUrl = this.getImgUrl();
                    final Object other$imgUrl = other.getImgUrl();
                    if (this$imgUrl == null ? other$imgUrl != null : !this$imgUrl.equals(other$imgUrl))
                        return false;
                    return true;
                }

                /**
                 * Returns the stored Object as is.
                 */
                public Object getImgUrl() {
                    return this.imgUrl;
                }

                /**
                 * With imgUrl null this returns 1*59+43=102; otherwise 59 plus imgUrl's hash.
                 */
                @Override
                public int hashCode() {
                    final int PRIME = 59;
                    int result = 1;
                    final Object $imgUrl = this.getImgUrl();
                    result = result * PRIME + ($imgUrl == null ? 43 : $imgUrl.hashCode());
                    return result;
                }

                /**
                 * Accepts any value; changing it changes this element's hash while it sits in its
                 * list.
                 */
                public void setImgUrl(final Object imgUrl) {
                    this.imgUrl = imgUrl;
                }

                /**
                 * Prints imgUrl through its own toString, or null.
                 */
                @Override
                public String toString() {
                    return "FriendSamePackageModel.DataBean.AgentPackageBeanX.ChoiceAppraiseListBean(imgUrl=" + this.getImgUrl() + ")";
                }

                /**
                 * A smaller package record: packageId and packageName as Strings, packageAmount as
                 * a BigDecimal, everything else as Object. Its agentId and packageTimes are
                 * Objects that may be null, unlike the ints in AgentPackageBeanX. equals rejects
                 * anything that is not an AgentPackageBean, even if the field values match.
                 */
                public static class AgentPackageBean implements Serializable {

                    private String packageId;
                    private String packageName;
                    private Object packageIntro;
                    /**
                     * Object rather than int, so an unset value is null, not 0, and hashes as 43.
                     */
                    private Object agentId;
                    private Object label;
                    private Object agentName;
                    /**
                     * A BigDecimal, so comparison is scale-sensitive.
                     */
                    private BigDecimal packageAmount;
                    /**
                     * An Object, although packageAmount is a BigDecimal. A BigDecimal stored here
                     * still compares through BigDecimal.equals, while any other number type uses
                     * its own class's equals.
                     */
                    private Object packageOldAmount;
                    private Object compensateAmount;
                    /**
                     * Untyped, so Integer and Long values with the same number compare unequal.
                     */
                    private Object packageTimes;
                    private Object imageUrl;
                    private Object checkStatus;
                    private Object bargainAmount;
                    private Object headUrl;
                    private Object headUrl2;
                    private Object bonusTimes;

                    /**
                     * Symmetric-equality hook for AgentPackageBean.
                     */
                    protected boolean canEqual(final Object other) {
                        return other instanceof AgentPackageBean;
                    }

                    /**
                     * Compares every field in declaration order with the null-safe pattern. No
                     * field is primitive, so each step is a null check followed by the value's own
                     * equals.
                     */
                    @Override
                    public boolean equals(final Object o) {
                        if (o == this) return true;
                        if (!(o instanceof AgentPackageBean)) return false;
                        final AgentPackageBean other = (AgentPackageBean) o;
                        if (!other.canEqual((Object) this)) return false;
                        final Object this$packageId = this.getPackageId();
                        final Object other$packageId = other.getPackageId();
                        if (this$packageId == null ? other$packageId != null : !this$packageId.equals(other$packageId))
                            return false;
                        final Object this$packageName = this.getPackageName();
                        final Object other$packageName = other.getPackageName();
                        if (this$packageName == null ? other$packageName != null : !this$packageName.equals(other$packageName))
                            return false;
                        final Object this$packageIntro = this.getPackageIntro();
                        final Object other$packageIntro = other.getPackageIntro();
                        if (this$packageIntro == null ? other$packageIntro != null : !this$packageIntro.equals(other$packageIntro))
                            return false;
                        final Object this$agentId = this.getAgentId();
                        final Object other$agentId = other.getAgentId();
                        // agentId is an Object: Integer 7 against Long 7 returns false.
                        if (this$agentId == null ? other$agentId != null : !this$agentId.equals(other$agentId))
                            return false;
                        final Object this$label = this.getLabel();
                        final Object other$label = other.getLabel();
                        if (this$label == null ? other$label != null : !this$label.equals(other$label)) return false;
                        final Object this$agentName = this.getAgentName();
                        final Object other$agentName = other.getAgentName();
                        if (this$agentName == null ? other$agentName != null : !this$agentName.equals(other$agentName))
                            return false;
                        final Object this$packageAmount = this.getPackageAmount();
                        final Object other$packageAmount = other.getPackageAmount();
                        // BigDecimal.equals, so both scale and value must match.
                        if (this$packageAmount == null ? other$packageAmount != null : !this$packageAmount.equals(other$packageAmount))
                            return false;
                        final Object this$packageOldAmount = this.getPackageOldAmount();
                        final Object other$packageOldAmount = other.getPackageOldAmount();
                        if (this$packageOldAmount == null ? other$packageOldAmount != null : !this$packageOldAmount.equals(other$packageOldAmount))
                            return false;
                        final Object this$compensateAmount = this.getCompensateAmount();
                        final Object other$compensateAmount = other.getCompensateAmount();
                        if (this$compensateAmount == null ? other$compensateAmount != null : !this$compensateAmount.equals(other$compensateAmount))
                            return false;
                        final Object this$packageTimes = this.getPackageTimes();
                        final Object other$packageTimes = other.getPackageTimes();
                        if (this$packageTimes == null ? other$packageTimes != null : !this$packageTimes.equals(other$packageTimes))
                            return false;
                        final Object this$imageUrl = this.getImageUrl();
                        final Object other$imageUrl = other.getImageUrl();
                        if (this$imageUrl == null ? other$imageUrl != null : !this$imageUrl.equals(other$imageUrl))
                            return false;
                        final Object this$checkStatus = this.getCheckStatus();
                        final Object other$checkStatus = other.getCheckStatus();
                        if (this$checkStatus == null ? other$checkStatus != null : !this$checkStatus.equals(other$checkStatus))
                            return false;
                        final Object this$bargainAmount = this.getBargainAmount();
                        final Object other$bargainAmount = other.getBargainAmount();
                        if (this$bargainAmount == null ? other$bargainAmount != null : !this$bargainAmount.equals(other$bargainAmount))
                            return false;
                        final Object this$headUrl = this.getHeadUrl();
                        final Object other$headUrl = other.getHeadUrl();
                        if (this$headUrl == null ? other$headUrl != null : !this$headUrl.equals(other$headUrl))
                            return false;
                        final Object this$headUrl2 = this.getHeadUrl2();
                        final Object other$headUrl2 = other.getHeadUrl2();
                        if (this$headUrl2 == null ? other$headUrl2 != null : !this$headUrl2.equals(other$headUrl2))
                            return false;
                        final Object this$bonusTimes = this.getBonusTimes();
                        final Object other$bonusTimes = other.getBonusTimes();
                        if (this$bonusTimes == null ? other$bonusTimes != null : !this$bonusTimes.equals(other$bonusTimes))
                            return false;
                        return true;
                    }

                    /**
                     * May return null; callers who unbox it into a number must handle that case.
                     */
                    public Object getAgentId() {
                        return this.agentId;
                    }

                    public Object getAgentName() {
                        return this.agentName;
                    }

                    public Object getBargainAmount() {
                        return this.bargainAmount;
                    }

                    public Object getBonusTimes() {
                        return this.bonusTimes;
                    }

                    public Object getCheckStatus() {
                        return this.checkStatus;
                    }

                    public Object getCompensateAmount() {
                        return this.compensateAmount;
                    }

                    public Object getHeadUrl() {
                        return this.headUrl;
                    }

                    public Object getHeadUrl2() {
                        return this.headUrl2;
                    }

                    public Object getImageUrl() {
                        return this.imageUrl;
                    }

                    public Object getLabel() {
                        return this.label;
                    }

                    /**
                     * The only typed amount in this record, with scale kept.
                     */
                    public BigDecimal getPackageAmount() {
                        return this.packageAmount;
                    }

                    public String getPackageId() {
                        return this.packageId;
                    }

                    public Object getPackageIntro() {
                        return this.packageIntro;
                    }

                    public String getPackageName() {
                        return this.packageName;
                    }

                    public Object getPackageOldAmount() {
                        return this.packageOldAmount;
                    }

                    public Object getPackageTimes() {
                        return this.packageTimes;
                    }

                    /**
                     * Every field is a reference, so each step adds 43 for null. An all-null
                     * instance runs 102, 6061, 357642 for its first three fields, the same prefix
                     * as any other all-null triple in this tree.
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
                        final Object $agentId = this.getAgentId();
                        result = result * PRIME + ($agentId == null ? 43 : $agentId.hashCode());
                        final Object $label = this.getLabel();
                        result = result * PRIME + ($label == null ? 43 : $label.hashCode());
                        final Object $agentName = this.getAgentName();
                        result = result * PRIME + ($agentName == null ? 43 : $agentName.hashCode());
                        final Object $packageAmount = this.getPackageAmount();
                        result = result * PRIME + ($packageAmount == null ? 43 : $packageAmount.hashCode());
                        final Object $packageOldAmount = this.getPackageOldAmount();
                        result = result * PRIME + ($packageOldAmount == null ? 43 : $packageOldAmount.hashCode());
                        final Object $compensateAmount = this.getCompensateAmount();
                        result = result * PRIME + ($compensateAmount == null ? 43 : $compensateAmount.hashCode());
                        final Object $packageTimes = this.getPackageTimes();
                        result = result * PRIME + ($packageTimes == null ? 43 : $packageTimes.hashCode());
                        final Object $imageUrl = this.getImageUrl();
                        result = result * PRIME + ($imageUrl == null ? 43 : $imageUrl.hashCode());
                        final Object $checkStatus = this.getCheckStatus();
                        result = result * PRIME + ($checkStatus == null ? 43 : $checkStatus.hashCode());
                        final Object $bargainAmount = this.getBargainAmount();
                        result = result * PRIME + ($bargainAmount == null ? 43 : $bargainAmount.hashCode());
                        final Object $headUrl = this.getHeadUrl();
                        result = result * PRIME + ($headUrl == null ? 43 : $headUrl.hashCode());
                        final Object $headUrl2 = this.getHeadUrl2();
                        result = result * PRIME + ($headUrl2 == null ? 43 : $headUrl2.hashCode());
                        final Object $bonusTimes = this.getBonusTimes();
                        result = result * PRIME + ($bonusTimes == null ? 43 : $bonusTimes.hashCode());
                        return result;
                    }

                    /**
                     * Accepts any Object, null included.
                     */
                    public void setAgentId(final Object agentId) {
                        this.agentId = agentId;
                    }

                    public void setAgentName(final Object agentName) {
                        this.agentName = agentName;
                    }

                    public void setBargainAmount(final Object bargainAmount) {
                        this.bargainAmount = bargainAmount;
                    }

                    public void setBonusTimes(final Object bonusTimes) {
                        this.bonusTimes = bonusTimes;
                    }

                    public void setCheckStatus(final Object checkStatus) {
                        this.checkStatus = checkStatus;
                    }

                    public void setCompensateAmount(final Object compensateAmount) {
                        this.compensateAmount = compensateAmount;
                    }

                    public void setHeadUrl(final Object headUrl) {
                        this.headUrl = headUrl;
                    }

                    public void setHeadUrl2(final Object headUrl2) {
                        this.headUrl2 = headUrl2;
                    }

                    public void setImageUrl(final Object imageUrl) {
                        this.imageUrl = imageUrl;
                    }

                    public void setLabel(final Object label) {
                        this.label = label;
                    }

                    /**
                     * The scale given is stored and later compared.
                     */
                    public void setPackageAmount(final BigDecimal packageAmount) {
                        this.packageAmount = packageAmount;
                    }

                    public void setPackageId(final String packageId) {
                        this.packageId = packageId;
                    }

                    public void setPackageIntro(final Object packageIntro) {
                        this.packageIntro = packageIntro;
                    }

                    public void setPackageName(final String packageName) {
                        this.packageName = packageName;
                    }

                    public void setPackageOldAmount(final Object packageOldAmount) {
                        this.packageOldAmount = packageOldAmount;
                    }

                    public void setPackageTimes(final Object packageTimes) {
                        this.packageTimes = packageTimes;
                    }

                    /**
                     * Prints each field through its own toString, or null.
                     */
                    @Override
                    public String toString() {
                        return "FriendSamePackageModel.DataBean.AgentPackageBeanX.ChoiceAppraiseListBean.AgentPackageBean(packageId=" + this.getPackageId() + ", packageName=" + this.getPackageName() + ", packageIntro=" + this.getPackageIntro() + ", agentId=" + this.getAgentId() + ", label=" + this.getLabel() + ", agentName=" + this.getAgentName() + ", packageAmount=" + this.getPackageAmount() + ", packageOldAmount=" + this.getPackageOldAmount() + ", compensateAmount=" + this.getCompensateAmount() + ", packageTimes=" + this.getPackageTimes() + ", imageUrl=" + this.getImageUrl() + ", checkStatus=" + this.getCheckStatus() + ", bargainAmount=" + this.getBargainAmount() + ", headUrl=" + this.getHeadUrl() + ", headUrl2=" + this.getHeadUrl2() + ", bonusTimes=" + this.getBonusTimes() + ")";
                    }
                }

                /**
                 * Another nested record in which every field is an Object except agentName, a
                 * String, and labels, a List of unspecified element type. With almost nothing
                 * typed, the values carried and their equality depend entirely on what callers
                 * store.
                 */
                public static class AgentBean implements Serializable {

                    /**
                     * Untyped; null until set.
                     */
                    private Object agentId;
                    private Object userName;
                    private Object userType;
                    private String agentName;
                    private Object agentLv;
                    private Object agentHead;
                    private Object minPrice;
                    private Object maxPrice;
                    private Object contactsName;
                    /**
                     * Object-typed; no format is checked.
                     */
                    private Object contactsPhone;
                    private Object isFirst;
                    private Object agentAge;
                    private Object receivedQuantity;
                    private Object succeedQuantity;
                    private Object maxReceivingQuantity;
                    private Object residueReceivingQuantity;
                    /**
                     * agentIntro, agentIntroduce and agentPresentation are three separate fields,
                     * compared independently.
                     */
                    private Object agentIntro;
                    private Object agentIntroduce;
                    private Object agentPresentation;
                    private Object browseNumber;
                    private Object likeNumber;
                    private Object recommendNum;
                    private Object star;
                    private Object deleted;
                    private Object addTime;
                    private Object updateTime;
                    private Object addIp;
                    private Object packageCount;
                    private Object attention;
                    private Object fixedFlag;
                    private Object hitChance;
                    private Object hitChanceMonth;
                    private Object trueHit;
                    /**
                     * With List<?>, any element type is allowed. Elements read back as Object, and
                     * adding through this type is limited to null.
                     */
                    private List<?> labels;

                    /**
                     * Symmetric-equality hook for AgentBean.
                     */
                    protected boolean canEqual(final Object other) {
                        return other instanceof AgentBean;
                    }

                    /**
                     * Same null-safe pattern over all fields, ending with labels. A difference
                     * confined to the labels list is found only after every other field has
                     * matched.
                     */
                    @Override
                    public boolean equals(final Object o) {
                        if (o == this) return true;
                        if (!(o instanceof AgentBean)) return false;
                        final AgentBean other = (AgentBean) o;
                        if (!other.canEqual((Object) this)) return false;
                        final Object this$agentId = this.getAgentId();
                        final Object other$agentId = other.getAgentId();
                        if (this$agentId == null ? other$agentId != null : !this$agentId.equals(other$agentId))
                            return false;
                        final Object this$userName = this.getUserName();
                        final Object other$userName = other.getUserName();
                        if (this$userName == null ? other$userName != null : !this$userName.equals(other$userName))
                            return false;
                        final Object this$userType = this.getUserType();
                        final Object other$userType = other.getUserType();
                        if (this$userType == null ? other$userType != null : !this$userType.equals(other$userType))
                            return false;
                        final Object this$agentName = this.getAgentName();
                        final Object other$agentName = other.getAgentName();
                        // agentName is a String, so the comparison is textual.
                        if (this$agentName == null ? other$agentName != null : !this$agentName.equals(other$agentName))
                            return false;
                        final Object this$agentLv = this.getAgentLv();
                        final Object other$agentLv = other.getAgentLv();
                        if (this$agentLv == null ? other$agentLv != null : !this$agentLv.equals(other$agentLv))
                            return false;
                        final Object this$agentHead = this.getAgentHead();
                        final Object other$agentHead = other.getAgentHead();
                        if (this$agentHead == null ? other$agentHead != null : !this$agentHead.equals(other$agentHead))
                            return false;
                        final Object this$minPrice = this.getMinPrice();
                        final Object other$minPrice = other.getMinPrice();
                        if (this$minPrice == null ? other$minPrice != null : !this$minPrice.equals(other$minPrice))
                            return false;
                        final Object this$maxPrice = this.getMaxPrice();
                        final Object other$maxPrice = other.getMaxPrice();
                        if (this$maxPrice == null ? other$maxPrice != null : !this$maxPrice.equals(other$maxPrice))
                            return false;
                        final Object this$contactsName = this.getContactsName();
                        final Object other$contactsName = other.getContactsName();
                        if (this$contactsName == null ? other$contactsName != null : !this$contactsName.equals(other$contactsName))
                            return false;
                        final Object this$contactsPhone = this.getContactsPhone();
                        final Object other$contactsPhone = other.getContactsPhone();
                        if (this$contactsPhone == null ? other$contactsPhone != null : !this$contactsPhone.equals(other$contactsPhone))
                            return false;
                        final Object this$isFirst = this.getIsFirst();
                        final Object other$isFirst = other.getIsFirst();
                        if (this$isFirst == null ? other$isFirst != null : !this$isFirst.equals(other$isFirst))
                            return false;
                        final Object this$agentAge = this.getAgentAge();
                        final Object other$agentAge = other.getAgentAge();
                        if (this$agentAge == null ? other$agentAge != null : !this$agentAge.equals(other$agentAge))
                            return false;
                        final Object this$receivedQuantity = this.getReceivedQuantity();
                        final Object other$receivedQuantity = other.getReceivedQuantity();
                        if (this$receivedQuantity == null ? other$receivedQuantity != null : !this$receivedQuantity.equals(other$receivedQuantity))
                            return false;
                        final Object this$succeedQuantity = this.getSucceedQuantity();
                        final Object other$succeedQuantity = other.getSucceedQuantity();
                        if (this$succeedQuantity == null ? other$succeedQuantity != null : !this$succeedQuantity.equals(other$succeedQuantity))
                            return false;
                        final Object this$maxReceivingQuantity = this.getMaxReceivingQuantity();
                        final Object other$maxReceivingQuantity = other.getMaxReceivingQuantity();
                        if (this$maxReceivingQuantity == null ? other$maxReceivingQuantity != null : !this$maxReceivingQuantity.equals(other$maxReceivingQuantity))
                            return false;
                        final Object this$residueReceivingQuantity = this.getResidueReceivingQuantity();
                        final Object other$residueReceivingQuantity = other.getResidueReceivingQuantity();
                        if (this$residueReceivingQuantity == null ? other$residueReceivingQuantity != null : !this$residueReceivingQuantity.equals(other$residueReceivingQuantity))
                            return false;
                        final Object this$agentIntro = this.getAgentIntro();
                        final Object other$agentIntro = other.getAgentIntro();
                        if (this$agentIntro == null ? other$agentIntro != null : !this$agentIntro.equals(other$agentIntro))
                            return false;
                        final Object this$agentIntroduce = this.getAgentIntroduce();
                        final Object other$agentIntroduce = other.getAgentIntroduce();
                        if (this$agentIntroduce == null ? other$agentIntroduce != null : !this$agentIntroduce.equals(other$agentIntroduce))
                            return false;
                        final Object this$agentPresentation = this.getAgentPresentation();
                        final Object other$agentPresentation = other.getAgentPresentation();
                        if (this$agentPresentation == null ? other$agentPresentation != null : !this$agentPresentation.equals(other$agentPresentation))
                            return false;
                        final Object this$browseNumber = this.getBrowseNumber();
                        final Object other$browseNumber = other.getBrowseNumber();
                        if (this$browseNumber == null ? other$browseNumber != null : !this$browseNumber.equals(other$browseNumber))
                            return false;
                        final Object this$likeNumber = this.getLikeNumber();
                        final Object other$likeNumber = other.getLikeNumber();
                        if (this$likeNumber == null ? other$likeNumber != null : !this$likeNumber.equals(other$likeNumber))
                            return false;
                        final Object this$recommendNum = this.getRecommendNum();
                        final Object other$recommendNum = other.getRecommendNum();
                        if (this$recommendNum == null ? other$recommendNum != null : !this$recommendNum.equals(other$recommendNum))
                            return false;
                        final Object this$star = this.getStar();
                        final Object other$star = other.getStar();
                        if (this$star == null ? other$star != null : !this$star.equals(other$star)) return false;
                        final Object this$deleted = this.getDeleted();
                        final Object other$deleted = other.getDeleted();
                        if (this$deleted == null ? other$deleted != null : !this$deleted.equals(other$deleted))
                            return false;
                        final Object this$addTime = this.getAddTime();
                        final Object other$addTime = other.getAddTime();
                        if (this$addTime == null ? other$addTime != null : !this$addTime.equals(other$addTime))
                            return false;
                        final Object this$updateTime = this.getUpdateTime();
                        final Object other$updateTime = other.getUpdateTime();
                        if (this$updateTime == null ? other$updateTime != null : !this$updateTime.equals(other$updateTime))
                            return false;
                        final Object this$addIp = this.getAddIp();
                        final Object other$addIp = other.getAddIp();
                        if (this$addIp == null ? other$addIp != null : !this$addIp.equals(other$addIp)) return false;
                        final Object this$packageCount = this.getPackageCount();
                        final Object other$packageCount = other.getPackageCount();
                        if (this$packageCount == null ? other$packageCount != null : !this$packageCount.equals(other$packageCount))
                            return false;
                        final Object this$attention = this.getAttention();
                        final Object other$attention = other.getAttention();
                        if (this$attention == null ? other$attention != null : !this$attention.equals(other$attention))
                            return false;
                        final Object this$fixedFlag = this.getFixedFlag();
                        final Object other$fixedFlag = other.getFixedFlag();
                        if (this$fixedFlag == null ? other$fixedFlag != null : !this$fixedFlag.equals(other$fixedFlag))
                            return false;
                        final Object this$hitChance = this.getHitChance();
                        final Object other$hitChance = other.getHitChance();
                        if (this$hitChance == null ? other$hitChance != null : !this$hitChance.equals(other$hitChance))
                            return false;
                        final Object this$hitChanceMonth = this.getHitChanceMonth();
                        final Object other$hitChanceMonth = other.getHitChanceMonth();
                        if (this$hitChanceMonth == null ? other$hitChanceMonth != null : !this$hitChanceMonth.equals(other$hitChanceMonth))
                            return false;
                        final Object this$trueHit = this.getTrueHit();
                        final Object other$trueHit = other.getTrueHit();
                        if (this$trueHit == null ? other$trueHit != null : !this$trueHit.equals(other$trueHit))
                            return false;
                        final Object this$labels = this.getLabels();
                        final Object other$labels = other.getLabels();
                        // List equality: same size and pairwise-equal elements, in order.
                        if (this$labels == null ? other$labels != null : !this$labels.equals(other$labels))
                            return false;
                        return true;
                    }

                    public Object getAddIp() {
                        return this.addIp;
                    }

                    public Object getAddTime() {
                        return this.addTime;
                    }

                    public Object getAgentAge() {
                        return this.agentAge;
                    }

                    public Object getAgentHead() {
                        return this.agentHead;
                    }

                    public Object getAgentId() {
                        return this.agentId;
                    }

                    public Object getAgentIntro() {
                        return this.agentIntro;
                    }

                    public Object getAgentIntroduce() {
                        return this.agentIntroduce;
                    }

                    public Object getAgentLv() {
                        return this.agentLv;
                    }

                    /**
                     * The only String getter in this class; the others return Object.
                     */
                    public String getAgentName() {
                        return this.agentName;
                    }

                    public Object getAgentPresentation() {
                        return this.agentPresentation;
                    }

                    public Object getAttention() {
                        return this.attention;
                    }

                    public Object getBrowseNumber() {
                        return this.browseNumber;
                    }

                    public Object getContactsName() {
                        return this.contactsName;
                    }

                    public Object getContactsPhone() {
                        return this.contactsPhone;
                    }

                    public Object getDeleted() {
                        return this.deleted;
                    }

                    public Object getFixedFlag() {
                        return this.fixedFlag;
                    }

                    public Object getHitChance() {
                        return this.hitChance;
                    }

                    public Object getHitChanceMonth() {
                        return this.hitChanceMonth;
                    }

                    public Object getIsFirst() {
                        return this.isFirst;
                    }

                    /**
                     * Returns the stored list itself. Because its element type is ?, callers read
                     * elements as Object.
                     */
                    public List<?> getLabels() {
                        return this.labels;
                    }

                    public Object getLikeNumber() {
                        return this.likeNumber;
                    }

                    public Object getMaxPrice() {
                        return this.maxPrice;
                    }

                    public Object getMaxReceivingQuantity() {
                        return this.maxReceivingQuantity;
                    }

                    public Object getMinPrice() {
                        return this.minPrice;
                    }

                    public Object getPackageCount() {
                        return this.packageCount;
                    }

                    public Object getReceivedQuantity() {
                        return this.receivedQuantity;
                    }

                    public Object getRecommendNum() {
                        return this.recommendNum;
                    }

                    public Object getResidueReceivingQuantity() {
                        return this.residueReceivingQuantity;
                    }

                    public Object getStar() {
                        return this.star;
                    }

                    public Object getSucceedQuantity() {
                        return this.succeedQuantity;
                    }

                    public Object getTrueHit() {
                        return this.trueHit;
                    }

                    public Object getUpdateTime() {
                        return this.updateTime;
                    }

                    public Object getUserName() {
                        return this.userName;
                    }

                    public Object getUserType() {
                        return this.userType;
                    }

                    /**
                     * Folds every field with 43 for null. labels hashes from every element, so the
                     * cost grows with the list.
                     */
                    @Override
                    public int hashCode() {
                        final int PRIME = 59;
                        int result = 1;
                        final Object $agentId = this.getAgentId();
                        result = result * PRIME + ($agentId == null ? 43 : $agentId.hashCode());
                        final Object $userName = this.getUserName();
                        result = result * PRIME + ($userName == null ? 43 : $userName.hashCode());
                        final Object $userType = this.getUserType();
                        result = result * PRIME + ($userType == null ? 43 : $userType.hashCode());
                        final Object $agentName = this.getAgentName();
                        result = result * PRIME + ($agentName == null ? 43 : $agentName.hashCode());
                        final Object $agentLv = this.getAgentLv();
                        result = result * PRIME + ($agentLv == null ? 43 : $agentLv.hashCode());
                        final Object $agentHead = this.getAgentHead();
                        result = result * PRIME + ($agentHead == null ? 43 : $agentHead.hashCode());
                        final Object $minPrice = this.getMinPrice();
                        result = result * PRIME + ($minPrice == null ? 43 : $minPrice.hashCode());
                        final Object $maxPrice = this.getMaxPrice();
                        result = result * PRIME + ($maxPrice == null ? 43 : $maxPrice.hashCode());
                        final Object $contactsName = this.getContactsName();
                        result = result * PRIME + ($contactsName == null ? 43 : $contactsName.hashCode());
                        final Object $contactsPhone = this.getContactsPhone();
                        result = result * PRIME + ($contactsPhone == null ? 43 : $contactsPhone.hashCode());
                        final Object $isFirst = this.getIsFirst();
                        result = result * PRIME + ($isFirst == null ? 43 : $isFirst.hashCode());
                        final Object $agentAge = this.getAgentAge();
                        result = result * PRIME + ($agentAge == null ? 43 : $agentAge.hashCode());
                        final Object $receivedQuantity = this.getReceivedQuantity();
                        result = result * PRIME + ($receivedQuantity == null ? 43 : $receivedQuantity.hashCode());
                        final Object $succeedQuantity = this.getSucceedQuantity();
                        result = result * PRIME + ($succeedQuantity == null ? 43 : $succeedQuantity.hashCode());
                        final Object $maxReceivingQuantity = this.getMaxReceivingQuantity();
                        result = result * PRIME + ($maxReceivingQuantity == null ? 43 : $maxReceivingQuantity.hashCode());
                        final Object $residueReceivingQuantity = this.getResidueReceivingQuantity();
                        result = result * PRIME + ($residueReceivingQuantity == null ? 43 : $residueReceivingQuantity.hashCode());
                        final Object $agentIntro = this.getAgentIntro();
                        result = result * PRIME + ($agentIntro == null ? 43 : $agentIntro.hashCode());
                        final Object $agentIntroduce = this.getAgentIntroduce();
                        result = result * PRIME + ($agentIntroduce == null ? 43 : $agentIntroduce.hashCode());
                        final Object $agentPresentation = this.getAgentPresentation();
                        result = result * PRIME + ($agentPresentation == null ? 43 : $agentPresentation.hashCode());
                        final Object $browseNumber = this.getBrowseNumber();
                        result = result * PRIME + ($browseNumber == null ? 43 : $browseNumber.hashCode());
                        final Object $likeNumber = this.getLikeNumber();
                        result = result * PRIME + ($likeNumber == null ? 43 : $likeNumber.hashCode());
                        final Object $recommendNum = this.getRecommendNum();
                        result = result * PRIME + ($recommendNum == null ? 43 : $recommendNum.hashCode());
                        final Object $star = this.getStar();
                        result = result * PRIME + ($star == null ? 43 : $star.hashCode());
                        final Object $deleted = this.getDeleted();
                        result = result * PRIME + ($deleted == null ? 43 : $deleted.hashCode());
                        final Object $addTime = this.getAddTime();
                        result = result * PRIME + ($addTime == null ? 43 : $addTime.hashCode());
                        final Object $updateTime = this.getUpdateTime();
                        result = result * PRIME + ($updateTime == null ? 43 : $updateTime.hashCode());
                        final Object $addIp = this.getAddIp();
                        result = result * PRIME + ($addIp == null ? 43 : $addIp.hashCode());
                        final Object $packageCount = this.getPackageCount();
                        result = result * PRIME + ($packageCount == null ? 43 : $packageCount.hashCode());
                        final Object $attention = this.getAttention();
                        result = result * PRIME + ($attention == null ? 43 : $attention.hashCode());
                        final Object $fixedFlag = this.getFixedFlag();
                        result = result * PRIME + ($fixedFlag == null ? 43 : $fixedFlag.hashCode());
                        final Object $hitChance = this.getHitChance();
                        result = result * PRIME + ($hitChance == null ? 43 : $hitChance.hashCode());
                        final Object $hitChanceMonth = this.getHitChanceMonth();
                        result = result * PRIME + ($hitChanceMonth == null ? 43 : $hitChanceMonth.hashCode());
                        final Object $trueHit = this.getTrueHit();
                        result = result * PRIME + ($trueHit == null ? 43 : $trueHit.hashCode());
                        final Object $labels = this.getLabels();
                        // List.hashCode depends on element order as well as content.
                        result = result * PRIME + ($labels == null ? 43 : $labels.hashCode());
                        return result;
                    }

                    public void setAddIp(final Object addIp) {
                        this.addIp = addIp;
                    }

                    public void setAddTime(final Object addTime) {
                        this.addTime = addTime;
                    }

                    public void setAgentAge(final Object agentAge) {
                        this.agentAge = agentAge;
                    }

                    public void setAgentHead(final Object agentHead) {
                        this.agentHead = agentHead;
                    }

                    public void setAgentId(final Object agentId) {
                        this.agentId = agentId;
                    }

                    public void setAgentIntro(final Object agentIntro) {
                        this.agentIntro = agentIntro;
                    }

                    public void setAgentIntroduce(final Object agentIntroduce) {
                        this.agentIntroduce = agentIntroduce;
                    }

                    public void setAgentLv(final Object agentLv) {
                        this.agentLv = agentLv;
                    }

                    /**
                     * Unlike the other setters here, this takes a String.
                     */
                    public void setAgentName(final String agentName) {
                        this.agentName = agentName;
                    }

                    public void setAgentPresentation(final Object agentPresentation) {
                        this.agentPresentation = agentPresentation;
                    }

                    public void setAttention(final Object attention) {
                        this.attention = attention;
                    }

                    public void setBrowseNumber(final Object browseNumber) {
                        this.browseNumber = browseNumber;
                    }

                    public void setContactsName(final Object contactsName) {
                        this.contactsName = contactsName;
                    }

                    public void setContactsPhone(final Object contactsPhone) {
                        this.contactsPhone = contactsPhone;
                    }

                    public void setDeleted(final Object deleted) {
                        this.deleted = deleted;
                    }

                    public void setFixedFlag(final Object fixedFlag) {
                        this.fixedFlag = fixedFlag;
                    }

                    public void setHitChance(final Object hitChance) {
                        this.hitChance = hitChance;
                    }

                    public void setHitChanceMonth(final Object hitChanceMonth) {
                        this.hitChanceMonth = hitChanceMonth;
                    }

                    public void setIsFirst(final Object isFirst) {
                        this.isFirst = isFirst;
                    }

                    /**
                     * Accepts a list of any element type, or null; the reference is kept, not
                     * copied.
                     */
                    public void setLabels(final List<?> labels) {
                        this.labels = labels;
                    }

                    public void setLikeNumber(final Object likeNumber) {
                        this.likeNumber = likeNumber;
                    }

                    public void setMaxPrice(final Object maxPrice) {
                        this.maxPrice = maxPrice;
                    }

                    public void setMaxReceivingQuantity(final Object maxReceivingQuantity) {
                        this.maxReceivingQuantity = maxReceivingQuantity;
                    }

                    public void setMinPrice(final Object minPrice) {
                        this.minPrice = minPrice;
                    }

                    public void setPackageCount(final Object packageCount) {
                        this.packageCount = packageCount;
                    }

                    public void setReceivedQuantity(final Object receivedQuantity) {
                        this.receivedQuantity = receivedQuantity;
                    }

                    public void setRecommendNum(final Object recommendNum) {
                        this.recommendNum = recommendNum;
                    }

                    public void setResidueReceivingQuantity(final Object residueReceivingQuantity) {
                        this.residueReceivingQuantity = residueReceivingQuantity;
                    }

                    public void setStar(final Object star) {
                        this.star = star;
                    }

                    public void setSucceedQuantity(final Object succeedQuantity) {
                        this.succeedQuantity = succeedQuantity;
                    }

                    public void setTrueHit(final Object trueHit) {
                        this.trueHit = trueHit;
                    }

                    public void setUpdateTime(final Object updateTime) {
                        this.updateTime = updateTime;
                    }

                    public void setUserName(final Object userName) {
                        this.userName = userName;
                    }

                    public void setUserType(final Object userType) {
                        this.userType = userType;
                    }

                    /**
                     * Prints every field; labels prints through the list's own toString.
                     */
                    @Override
                    public String toString() {
                        return "FriendSamePackageModel.DataBean.AgentPackageBeanX.ChoiceAppraiseListBean.AgentBean(agentId=" + this.getAgentId() + ", userName=" + this.getUserName() + ", userType=" + this.getUserType() + ", agentName=" + this.getAgentName() + ", agentLv=" + this.getAgentLv() + ", agentHead=" + this.getAgentHead() + ", minPrice=" + this.getMinPrice() + ", maxPrice=" + this.getMaxPrice() + ", contactsName=" + this.getContactsName() + ", contactsPhone=" + this.getContactsPhone() + ", isFirst=" + this.getIsFirst() + ", agentAge=" + this.getAgentAge() + ", receivedQuantity=" + this.getReceivedQuantity() + ", succeedQuantity=" + this.getSucceedQuantity() + ", maxReceivingQuantity=" + this.getMaxReceivingQuantity() + ", residueReceivingQuantity=" + this.getResidueReceivingQuantity() + ", agentIntro=" + this.getAgentIntro() + ", agentIntroduce=" + this.getAgentIntroduce() + ", agentPresentation=" + this.getAgentPresentation() + ", browseNumber=" + this.getBrowseNumber() + ", likeNumber=" + this.getLikeNumber() + ", recommendNum=" + this.getRecommendNum() + ", star=" + this.getStar() + ", deleted=" + this.getDeleted() + ", addTime=" + this.getAddTime() + ", updateTime=" + this.getUpdateTime() + ", addIp=" + this.getAddIp() + ", packageCount=" + this.getPackageCount() + ", attention=" + this.getAttention() + ", fixedFlag=" + this.getFixedFlag() + ", hitChance=" + this.getHitChance() + ", hitChanceMonth=" + this.getHitChanceMonth() + ", trueHit=" + this.getTrueHit() + ", labels=" + this.getLabels() + ")";
                    }
                }

                /**
                 * Holds two ints named _offset and _limit, an Object newUser and a MapBeanX child;
                 * the ints default to 0.
                 */
                public static class UserBean implements Serializable {

                    /**
                     * An int defaulting to 0, compared by value in equals and added raw in
                     * hashCode.
                     */
                    private int _offset;
                    /**
                     * An int defaulting to 0; no relation to _offset is enforced.
                     */
                    private int _limit;
                    private Object newUser;
                    /**
                     * MapBeanX has no fields, so this field affects equality only by being null or
                     * not.
                     */
                    private MapBeanX map;

                    /**
                     * Symmetric-equality hook for UserBean.
                     */
                    protected boolean canEqual(final Object other) {
                        return other instanceof UserBean;
                    }

                    /**
                     * Compares the two ints first, then newUser and map.
                     */
                    @Override
                    public boolean equals(final Object o) {
                        if (o == this) return true;
                        if (!(o instanceof UserBean)) return false;
                        final UserBean other = (UserBean) o;
                        if (!other.canEqual((Object) this)) return false;
                        if (this.get_offset() != other.get_offset()) return false;
                        if (this.get_limit() != other.get_limit()) return false;
                        final Object this$newUser = this.getNewUser();
                        final Object other$newUser = other.getNewUser();
                        if (this$newUser == null ? other$newUser != null : !this$newUser.equals(other$newUser))
                            return false;
                        final Object this$map = this.getMap();
                        final Object other$map = other.getMap();
                        // MapBeanX.equals accepts any MapBeanX instance.
                        if (this$map == null ? other$map != null : !this$map.equals(other$map)) return false;
                        return true;
                    }

                    public MapBeanX getMap() {
                        return this.map;
                    }

                    public Object getNewUser() {
                        return this.newUser;
                    }

                    /**
                     * The getter name keeps the field's leading underscore exactly.
                     */
                    public int get_limit() {
                        return this._limit;
                    }

                    public int get_offset() {
                        return this._offset;
                    }

                    /**
                     * With all defaults: _offset 0 gives 59, _limit 0 gives 3481, null newUser
                     * gives 3481*59+43=205422, and null map gives 205422*59+43=12119941. A
                     * non-null MapBeanX would instead give 205422*59+1=12119899.
                     */
                    @Override
                    public int hashCode() {
                        final int PRIME = 59;
                        int result = 1;
                        result = result * PRIME + this.get_offset();
                        result = result * PRIME + this.get_limit();
                        final Object $newUser = this.getNewUser();
                        result = result * PRIME + ($newUser == null ? 43 : $newUser.hashCode());
                        final Object $map = this.getMap();
                        result = result * PRIME + ($map == null ? 43 : $map.hashCode());
                        return result;
                    }

                    public void setMap(final MapBeanX map) {
                        this.map = map;
                    }

                    public void setNewUser(final Object newUser) {
                        this.newUser = newUser;
                    }

                    /**
                     * Any int, negatives included, is stored.
                     */
                    public void set_limit(final int _limit) {
                        this._limit = _limit;
                    }

                    /**
                     * No range check; 0 is the default.
                     */
                    public void set_offset(final int _offset) {
                        this._offset = _offset;
                    }

                    /**
                     * map prints as the fixed MapBeanX text, or null.
                     */
                    @Override
                    public String toString() {
                        return "FriendSamePackageModel.DataBean.AgentPackageBeanX.ChoiceAppraiseListBean.UserBean(_offset=" + this.get_offset() + ", _limit=" + this.get_limit() + ", newUser=" + this.getNewUser() + ", map=" + this.getMap() + ")";
                    }

                    /**
                     * A field-less bean. equals is true for any two MapBeanX instances that pass
                     * canEqual, hashCode is always 1 and toString is constant, so an instance
                     * carries no information beyond being present.
                     */
                    public static class MapBeanX implements Serializable {
                        protected boolean canEqual(final Object other) {
                            return other instanceof MapBeanX;
                        }

                        /**
                         * With no fields to compare, any object that passes the type and canEqual
                         * checks is equal.
                         */
                        @Override
                        public boolean equals(final Object o) {
                            if (o == this) return true;
                            if (!(o instanceof MapBeanX)) return false;
                            final MapBeanX other = (MapBeanX) o;
                            if (!other.canEqual((Object) this)) return false;
                            return true;
                        }

                        /**
                         * A constant 1, which stays consistent with equals treating all instances
                         * alike.
                         */
                        @Override
                        public int hashCode() {
                            final int PRIME = 59;
                            int result = 1;
                            return result;
                        }

                        /**
                         * Constant text, identical for every instance.
                         */
                        @Override
                        public String toString() {
                            return "FriendSamePackageModel.DataBean.AgentPackageBeanX.ChoiceAppraiseListBean.UserBean.MapBeanX()";
                        }
                    }
                }
            }

            /**
             * Another field-less bean, used as AgentPackageBeanX.map. Every instance equals every
             * other and hashes to 1.
             */
            public static class MapBean implements Serializable {
                protected boolean canEqual(final Object other) {
                    return other instanceof MapBean;
                }

                /**
                 * Equality reduces to the type check and canEqual, since there are no fields.
                 */
                @Override
                public boolean equals(final Object o) {
                    if (o == this) return true;
                    if (!(o instanceof MapBean)) return false;
                    final MapBean other = (MapBean) o;
                    if (!other.canEqual((Object) this)) return false;
                    return true;
                }

                /**
                 * Always 1, so in AgentPackageBeanX.hashCode the map field adds 1 when present.
                 */
                @Override
                public int hashCode() {
                    final int PRIME = 59;
                    int result = 1;
                    return result;
                }

                /**
                 * Fixed text, printed wherever a MapBean appears in AgentPackageBeanX.toString.
                 */
                @Override
                public String toString() {
                    return "FriendSamePackageModel.DataBean.AgentPackageBeanX.MapBean()";
                }
            }

            /**
             * A field-less bean held in AgentPackageBeanX.packageAiRate. All instances are
             * interchangeable for equality and hashing.
             */
            public static class PackageAiRateBean implements Serializable {
                protected boolean canEqual(final Object other) {
                    return other instanceof PackageAiRateBean;
                }

                /**
                 * Returns true for any PackageAiRateBean that accepts this one through canEqual.
                 */
                @Override
                public boolean equals(final Object o) {
                    if (o == this) return true;
                    if (!(o instanceof PackageAiRateBean)) return false;
                    final PackageAiRateBean other = (PackageAiRateBean) o;
                    if (!other.canEqual((Object) this)) return false;
                    return true;
                }

                /**
                 * Always 1, matching equals.
                 */
                @Override
                public int hashCode() {
                    final int PRIME = 59;
                    int result = 1;
                    return result;
                }

                /**
                 * Fixed text for every instance.
                 */
                @Override
                public String toString() {
                    return "FriendSamePackageModel.DataBean.AgentPackageBeanX.PackageAiRateBean()";
                }
            }
        }
    }
}
