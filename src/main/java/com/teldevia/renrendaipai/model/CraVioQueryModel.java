/*
 * Models a response with an error code, an error message and a nested Entity, which in turn holds
 * summary text fields and a list of DataEntity rows. Every class here is a plain bean: each
 * private field has a getter that returns it as stored and a setter that overwrites it, with no
 * validation, copying or defaults. Reaching a row takes getData().getData().get(i), and each level
 * can be null if it was never set. All three classes implement Serializable so a whole object
 * graph can be written by Java serialization.
 */
package com.teldevia.renrendaipai.model;

import java.io.Serializable;
import java.util.List;

public class CraVioQueryModel implements Serializable {

    private String errorCode;
    private String errorMsg;
    /**
     * Null until setData is called; code reading it must check before going down to the row list.
     */
    private Entity data;

    /**
     * Getters return the field as stored, so an unset field comes back as null rather than an
     * empty string.
     */
    public String getErrorCode(){
        return errorCode;
    }

    public String getErrorMsg(){
        return errorMsg;
    }

    public Entity getData(){
        return data;
    }

    /**
     * Setters accept any value, null included, and do not check it against errorMsg or data.
     */
    public void setErrorCode(String errorCode){
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg){
        this.errorMsg = errorMsg;
    }

    public void setData(Entity data){
        this.data = data;
    }

    /**
     * Static, so an Entity needs no enclosing CraVioQueryModel instance and can be built and
     * filled on its own before being passed to setData.
     */
    public static class Entity implements Serializable {
        /**
         * Holds the row list by reference; the same list object passes through setData and getData
         * unchanged.
         */
        private List<DataEntity> data;
        private String description;
        private String carNo;
        /**
         * Totals and counts are Strings, not numbers, so summing or comparing them requires
         * parsing, and nothing here checks that they match the rows in data.
         */
        private String fineTotal;
        private String integralTotal;
        private String res;
        private String vioNum;

        /**
         * Returns the stored list itself, so adding or removing elements through the result
         * changes this Entity.
         */
        public List<DataEntity> getData(){
            return data;
        }

        public String getDescription(){
            return description;
        }

        public String getCarNo(){
            return carNo;
        }

        public String getFineTotal(){
            return fineTotal;
        }

        public String getIntegralTotal(){
            return integralTotal;
        }

        public String getRes(){
            return res;
        }

        public String getVioNum(){
            return vioNum;
        }

        /**
         * Keeps the caller's list rather than a copy; later changes the caller makes to it show up
         * here.
         */
        public void setData(List<DataEntity> data){
            this.data = data;
        }

        public void setDescription(String description){
            this.description = description;
        }

        public void setCarNo(String carNo){
            this.carNo = carNo;
        }

        public void setFineTotal(String fineTotal){
            this.fineTotal = fineTotal;
        }

        public void setIntegralTotal(String integralTotal){
            this.integralTotal = integralTotal;
        }

        public void setRes(String res){
            this.res = res;
        }

        public void setVioNum(String vioNum){
            this.vioNum = vioNum;
        }

        /**
         * One element of Entity's data list; like Entity it is static and Serializable so it can
         * be created on its own and serialized inside the list.
         */
        public static class DataEntity implements Serializable {
            private String userId;
            /**
             * Independent of Entity's own carNo; nothing here keeps the two in step.
             */
            private String carNo;
            private String phone;
            private String colOrgan;
            private String vioTime;
            private String vioAction;
            /**
             * A separate field from vioTime with its own accessor pair; neither setter updates the
             * other.
             */
            private String vioTimeS;
            private String vioFine;
            private String vioCode;
            private String decisionNum;
            private String vioScore;
            private String monitorNum;
            private String vioAddress;
            private String onlineHandle;
            private String handleSign;
            private String carType;
            private String vioCityNo;
            private String handleNum;
            private String engineNumber;
            private String addTime;
            private String vioCityName;
            private String frameNumber;

            /**
             * As in the outer classes, each getter hands back the stored reference and yields null
             * for a field that was never set.
             */
            public String getUserId(){
                return userId;
            }

            public String getCarNo(){
                return carNo;
            }

            public String getPhone(){
                return phone;
            }

            public String getColOrgan(){
                return colOrgan;
            }

            public String getVioTime(){
                return vioTime;
            }

            public String getVioAction(){
                return vioAction;
            }

            public String getVioTimeS(){
                return vioTimeS;
            }

            public String getVioFine(){
                return vioFine;
            }

            public String getVioCode(){
                return vioCode;
            }

            public String getDecisionNum(){
                return decisionNum;
            }

            public String getVioScore(){
                return vioScore;
            }

            public String getMonitorNum(){
                return monitorNum;
            }

            public String getVioAddress(){
                return vioAddress;
            }

            public String getOnlineHandle(){
                return onlineHandle;
            }

            public String getHandleSign(){
                return handleSign;
            }

            public String getCarType(){
                return carType;
            }

            public String getVioCityNo(){
                return vioCityNo;
            }

            public String getHandleNum(){
                return handleNum;
            }

            public String getEngineNumber(){
                return engineNumber;
            }

            public String getAddTime(){
                return addTime;
            }

            public String getVioCityName(){
                return vioCityName;
            }

            public String getFrameNumber(){
                return frameNumber;
            }

            /**
             * Each setter only replaces its own field, so a row can be left partly filled with
             * some fields null.
             */
            public void setUserId(String userId){
                this.userId = userId;
            }

            public void setCarNo(String carNo){
                this.carNo = carNo;
            }

            public void setPhone(String phone){
                this.phone = phone;
            }

            public void setColOrgan(String colOrgan){
                this.colOrgan = colOrgan;
            }

            public void setVioTime(String vioTime){
                this.vioTime = vioTime;
            }

            public void setVioAction(String vioAction){
                this.vioAction = vioAction;
            }

            public void setVioTimeS(String vioTimeS){
                this.vioTimeS = vioTimeS;
            }

            public void setVioFine(String vioFine){
                this.vioFine = vioFine;
            }

            public void setVioCode(String vioCode){
                this.vioCode = vioCode;
            }

            public void setDecisionNum(String decisionNum){
                this.decisionNum = decisionNum;
            }

            public void setVioScore(String vioScore){
                this.vioScore = vioScore;
            }

            public void setMonitorNum(String monitorNum){
                this.monitorNum = monitorNum;
            }

            public void setVioAddress(String vioAddress){
                this.vioAddress = vioAddress;
            }

            public void setOnlineHandle(String onlineHandle){
                this.onlineHandle = onlineHandle;
            }

            public void setHandleSign(String handleSign){
                this.handleSign = handleSign;
            }

            public void setCarType(String carType){
                this.carType = carType;
            }

            public void setVioCityNo(String vioCityNo){
                this.vioCityNo = vioCityNo;
            }

            public void setHandleNum(String handleNum){
                this.handleNum = handleNum;
            }

            public void setEngineNumber(String engineNumber){
                this.engineNumber = engineNumber;
            }

            public void setAddTime(String addTime){
                this.addTime = addTime;
            }

            public void setVioCityName(String vioCityName){
                this.vioCityName = vioCityName;
            }

            public void setFrameNumber(String frameNumber){
                this.frameNumber = frameNumber;
            }
        }
    }
}
