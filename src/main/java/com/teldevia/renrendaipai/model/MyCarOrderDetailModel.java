/*
 * Holds one order-detail response: an error code, an error message and a single DataEntity payload
 * rather than a list. The payload groups order fields with four nested objects for the car, image
 * data, owner and trade record. Each of these is a static nested class that can be built on its
 * own. All members are stored and returned as given with no validation, so unset object fields are
 * null and unset int fields are 0. Several values appear twice, as an id beside its object or as
 * an int beside a String form, and the class never keeps those pairs in step.
 */
package com.teldevia.renrendaipai.model;

public class MyCarOrderDetailModel {
    /**
     * Holds a single object, not a list, and is null when never set. In that case a call such as
     * getData().getOrderNo() throws NullPointerException, so check for null first.
     */
    private DataEntity data;
    private String errorCode;
    private String errorMsg;

    public DataEntity getData() {
        return data;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    /**
     * Shares its simple name with MyCarOrderModel.DataEntity but is an unrelated type that adds
     * car, datum, tradeRecord, remark and cmsRemark. No cast works between the two, so moving data
     * across means copying it field by field.
     */
    public static class DataEntity {
        private String addTime;
        private String addTimeS;
        private CarEntity car;
        /**
         * carId and car are independent fields, and setting car does not update carId. Because an
         * unset int reads as 0, a carId of 0 cannot be told apart from one that was never set.
         */
        private int carId;
        private String cmsRemark;
        private DatumEntity datum;
        /**
         * Follows the same pairing as carId and car: datumId and datum are set separately and may
         * disagree.
         */
        private int datumId;
        private int deleted;
        private String info;
        /**
         * orderAmount and orderAmountS are two separate Strings, and neither is derived from the
         * other. The tradeRecord amounts are separate doubles again, so all three sources can hold
         * different values.
         */
        private String orderAmount;
        private String orderAmountS;
        private String orderNo;
        private OwnerEntity owner;
        private int ownerId;
        private String remark;
        /**
         * status holds an int code and statusS holds a String. Updating one leaves the other
         * unchanged, so code that changes status must also set statusS when both are read.
         */
        private int status;
        private String statusS;
        /**
         * The field and its nested type share the name tradeRecord. Java resolves the name by
         * context: in type positions, such as this declaration's type and the getter's return
         * type, it means the class, so DataEntity.tradeRecord and tradeRecord there name the same
         * type.
         */
        private tradeRecord tradeRecord;
        /**
         * Works like status: type and typeS are stored separately and never synced.
         */
        private int type;
        private String typeS;
        private String updateTime;

        public String getAddTime() {
            return addTime;
        }

        public String getAddTimeS() {
            return addTimeS;
        }

        public CarEntity getCar() {
            return car;
        }

        public int getCarId() {
            return carId;
        }

        public String getCmsRemark() {
            return cmsRemark;
        }

        public DatumEntity getDatum() {
            return datum;
        }

        public int getDatumId() {
            return datumId;
        }

        public int getDeleted() {
            return deleted;
        }

        public String getInfo() {
            return info;
        }

        public String getOrderAmount() {
            return orderAmount;
        }

        public String getOrderAmountS() {
            return orderAmountS;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public OwnerEntity getOwner() {
            return owner;
        }

        public int getOwnerId() {
            return ownerId;
        }

        public String getRemark() {
            return remark;
        }

        public int getStatus() {
            return status;
        }

        public String getStatusS() {
            return statusS;
        }

        public DataEntity.tradeRecord getTradeRecord() {
            return tradeRecord;
        }

        public int getType() {
            return type;
        }

        public String getTypeS() {
            return typeS;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public void setAddTimeS(String addTimeS) {
            this.addTimeS = addTimeS;
        }

        public void setCar(CarEntity car) {
            this.car = car;
        }

        public void setCarId(int carId) {
            this.carId = carId;
        }

        public void setCmsRemark(String cmsRemark) {
            this.cmsRemark = cmsRemark;
        }

        public void setDatum(DatumEntity datum) {
            this.datum = datum;
        }

        public void setDatumId(int datumId) {
            this.datumId = datumId;
        }

        public void setDeleted(int deleted) {
            this.deleted = deleted;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public void setOrderAmount(String orderAmount) {
            this.orderAmount = orderAmount;
        }

        public void setOrderAmountS(String orderAmountS) {
            this.orderAmountS = orderAmountS;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setOwner(OwnerEntity owner) {
            this.owner = owner;
        }

        public void setOwnerId(int ownerId) {
            this.ownerId = ownerId;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStatusS(String statusS) {
            this.statusS = statusS;
        }

        public void setTradeRecord(DataEntity.tradeRecord tradeRecord) {
            this.tradeRecord = tradeRecord;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setTypeS(String typeS) {
            this.typeS = typeS;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        /**
         * Holds three identifier strings, none of which are checked for format or length.
         */
        public static class CarEntity {
            private String engineNo;
            private String plateNo;
            private String rackNo;

            public String getEngineNo() {
                return engineNo;
            }

            public String getPlateNo() {
                return plateNo;
            }

            public String getRackNo() {
                return rackNo;
            }

            public void setEngineNo(String engineNo) {
                this.engineNo = engineNo;
            }

            public void setPlateNo(String plateNo) {
                this.plateNo = plateNo;
            }

            public void setRackNo(String rackNo) {
                this.rackNo = rackNo;
            }
        }

        /**
         * Has exactly three image URL slots, filled independently. A missing image is a null field
         * rather than a shorter list, so each slot needs its own null check.
         */
        public static class DatumEntity {
            private String imgUrl1;
            private String imgUrl2;
            private String imgUrl3;

            public String getImgUrl1() {
                return imgUrl1;
            }

            public String getImgUrl2() {
                return imgUrl2;
            }

            public String getImgUrl3() {
                return imgUrl3;
            }

            public void setImgUrl1(String imgUrl1) {
                this.imgUrl1 = imgUrl1;
            }

            public void setImgUrl2(String imgUrl2) {
                this.imgUrl2 = imgUrl2;
            }

            public void setImgUrl3(String imgUrl3) {
                this.imgUrl3 = imgUrl3;
            }
        }

        /**
         * Unlike the owner type in MyCarOrderModel, this one also carries an address.
         */
        public static class OwnerEntity {
            private String address;
            private String phone;
            private String realName;

            public String getAddress() {
                return address;
            }

            public String getPhone() {
                return phone;
            }

            public String getRealName() {
                return realName;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }
        }

        /**
         * The three amounts are stored independently. Nothing computes or checks that
         * realTradeAmount equals tradeAmount minus couponAmount, so setting tradeAmount to 100.0
         * and couponAmount to 20.0 leaves realTradeAmount at 0.0 until it is set itself.
         */
        public static class tradeRecord {
            /**
             * 支付优惠金额
             */
            private double couponAmount;
            /**
             * 实际支付金额
             */
            private double realTradeAmount;
            /**
             * 支付流水号
             */
            private String recordId;
            /**
             * 支付总金额
             */
            private double tradeAmount;

            public double getCouponAmount() {
                return couponAmount;
            }

            public double getRealTradeAmount() {
                return realTradeAmount;
            }

            public String getRecordId() {
                return recordId;
            }

            public double getTradeAmount() {
                return tradeAmount;
            }

            public void setCouponAmount(double couponAmount) {
                this.couponAmount = couponAmount;
            }

            public void setRealTradeAmount(double realTradeAmount) {
                this.realTradeAmount = realTradeAmount;
            }

            public void setRecordId(String recordId) {
                this.recordId = recordId;
            }

            public void setTradeAmount(double tradeAmount) {
                this.tradeAmount = tradeAmount;
            }
        }
    }
}
