package io.legado.app.api;

/** The answer of the app's web and MCP APIs: success with its data, or an error message. */
public class ReturnData {
    private boolean isSuccess;
    private String errorMsg = "";
    private Object data;

    public boolean isSuccess() {
        return isSuccess;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public Object getData() {
        return data;
    }

    public ReturnData setErrorMsg(String errorMsg) {
        this.isSuccess = false;
        this.errorMsg = errorMsg;
        return this;
    }

    public ReturnData setData(Object data) {
        this.isSuccess = true;
        this.errorMsg = "";
        this.data = data;
        return this;
    }
}
