package com.caldalia.au.NUI.CommonPojos.VolleyErrors;

/**
 * The JSON body of a backend error response: a numeric error code that the screens compare
 * (101, 103, 117, 119, 124, 125, ...) and an error object whose fieldName is the message shown
 * to the user. code is boxed and stays null when the key is absent.
 */
public class VolleyErrorPojo {

    private Integer code;
    private ErrorDetail error;

    public VolleyErrorPojo() {
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public ErrorDetail getError() {
        return error;
    }

    public void setError(ErrorDetail error) {
        this.error = error;
    }

    /**
     * The "error" object of an error response.
     */
    public static class ErrorDetail {

        private String fieldName;

        public ErrorDetail() {
        }

        public String getFieldName() {
            return fieldName;
        }

        public void setFieldName(String fieldName) {
            this.fieldName = fieldName;
        }
    }
}
