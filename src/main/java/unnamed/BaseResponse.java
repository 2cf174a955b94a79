/*
 * Holds the status code and message shared by every reply. Code is boxed, so it stays null until
 * parseJson or ResponseParser's error path sets it.
 */
package unnamed;

public abstract class BaseResponse extends BaseBean{
    
    protected Integer code;
    protected String message;
    
    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }
    
    public void setMessage(String msg) {
        message = msg;
    }

    public String getMessage() {
        return message;
    }
    
}
