package subjects;

import android.content.Context;

import com.renvinia.renvinia.AboutSubject.Model.AboutSubjectModel;

import java.util.List;

import app.adapters.PdfLinkAdapter;
import app.common.AppData;

/**
 * Lists the about-subject items; a tap keeps the item in AppData.aboutSubject and opens its PDF in FourthPage.
 */
public class AboutSubjectAdapter extends PdfLinkAdapter<AboutSubjectModel> {
    public AboutSubjectAdapter(Context context, List<AboutSubjectModel> items) {
        super(context, items);
    }

    @Override
    protected String name(AboutSubjectModel item) {
        return item.Items;
    }

    @Override
    protected String pdfLink(AboutSubjectModel item) {
        return item.getPdf_url_about_sub();
    }

    @Override
    protected void onOpen(AboutSubjectModel item) {
        AppData.aboutSubject = item;
    }
}
