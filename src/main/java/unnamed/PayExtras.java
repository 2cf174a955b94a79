/*
 * Serializable holder for a card list and a data map that is handed to started activities. This
 * class has no setter for dataMap.
 */
package unnamed;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class PayExtras implements Serializable {
    private List<Map<String, Object>> cardList;
    private Map<String, Object> dataMap;

    public Map<String, Object> getDataMap() {
        return dataMap;
    }

    public void setCardList(List<Map<String, Object>> cardList) {
        this.cardList = cardList;
    }
}
