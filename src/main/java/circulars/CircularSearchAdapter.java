package circulars;

import android.content.Context;

import com.renvinia.renvinia.CircularSearch.Model.CirculcarModel;

import java.util.List;

import app.adapters.PdfLinkAdapter;

/**
 * Lists the circulars by notice name; a tap opens the circular's PDF in FourthPage.
 */
public class CircularSearchAdapter extends PdfLinkAdapter<CirculcarModel> {
    public CircularSearchAdapter(Context context, List<CirculcarModel> items) {
        super(context, items);
    }

    @Override
    protected String name(CirculcarModel item) {
        return item.NoticeName;
    }

    @Override
    protected String pdfLink(CirculcarModel item) {
        return item.getPdf_Url();
    }
}
