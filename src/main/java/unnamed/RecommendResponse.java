/*
 * Parses the recommend reply into channel numbers, two optional string lists, a confirm flag and
 * share texts. Only recommend has a getter here.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONObject;

public class RecommendResponse extends ApiResponse {
	private Integer recommend;
	private ArrayList<String> yeeDianKaList;
	private ArrayList<String> yeeChongZhiKaList;
	private boolean openSecondConfirm;
	private Integer secondRecommend;
	private String shareText;
	private String shareButton;

	@Override
	public void parseJson(JSONObject json) {
		super.parseJson(json);
		if (json != null) {
			// optInt yields 0 for a missing key, so recommend and secondRecommend are never null
			// after parsing, although they are boxed.
			recommend = json.optInt("recommend");
			// Each list stays null, not empty, when its key is absent or is not an array.
			if(json.optJSONArray("yeeDianKaList")!=null){
				yeeDianKaList = JsonListUtil.toStringList(json.optJSONArray("yeeDianKaList"));
			}
			if(json.optJSONArray("yeeChongZhiKaList")!=null){
				yeeChongZhiKaList = JsonListUtil.toStringList(json.optJSONArray("yeeChongZhiKaList"));
			}
			if (json.has("opensecondconfirm")){
			    openSecondConfirm = json.optBoolean("opensecondconfirm");
			}
			secondRecommend = json.optInt("secondRecommend");
			shareText = json.optString("sharetext");
			shareButton = json.optString("sharebutton");
		}
	}
	
	public Integer getRecommend() {
		return recommend;
	}
}
