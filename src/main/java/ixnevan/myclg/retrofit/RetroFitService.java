/*
 * Declares the HTTP GET calls the app makes through Retrofit, each returning a Call whose body
 * Gson turns into one model class. Most methods take a full or relative URL through @Url, which
 * replaces the request path on the base URL set in ApiUtils, and send the given string as the
 * Authorization header. Only the second getGalleryImages fixes its path and adds a query parameter
 * instead.
 */
package ixnevan.myclg.retrofit;

import ixnevan.myclg.modelClass.Acadmic_modelclass.AcadmicPDF;
import ixnevan.myclg.modelClass.Banner_modelclass.Banner;
import ixnevan.myclg.modelClass.Chemical_modelclass.ChemicalDept;
import ixnevan.myclg.modelClass.Civil_modelclass.CivilDept;
import ixnevan.myclg.modelClass.Computer_modelclass.ComputerDept;
import ixnevan.myclg.modelClass.Daily_News_modelclass.DailyNewsPDF;
import ixnevan.myclg.modelClass.Department_modelclass.DepartmentList;
import ixnevan.myclg.modelClass.Electrical_modelclass.ElectricalDept;
import ixnevan.myclg.modelClass.Examination_modelclass.ExaminationPDF;
import ixnevan.myclg.modelClass.Home.Excel;
import ixnevan.myclg.modelClass.MechanicalDept.MechanicalDept;
import ixnevan.myclg.modelClass.Scholarship_modelclass.ScholarshipPDF;
import ixnevan.myclg.modelClass.Tpo_modelclass.TpoPDF;
import ixnevan.myclg.modelClass.assignment_model_class.AssignmentPDF;
import ixnevan.myclg.modelClass.gallery_images.Gallery;
import ixnevan.myclg.modelClass.gallery_images.Image;
import ixnevan.myclg.modelClass.intro_model_class.Example_intro;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface RetroFitService {

    @GET
    Call<Image> getGalleryImages(@Url String imagesUrl, @Header("Authorization") String authToken);

    /**
     * The leading slash resolves the path against the host root of BASE_URL, and the argument is
     * appended as the limit query value after the fixed tag parameter.
     */
    @GET("/api/index.php?tag=getGalleryImages")
    Call<Gallery> getGalleryImages(@Query("limit") String imagesUrl);

    @GET
    Call<Excel> getAllExcelData(@Url String url, @Header("Authorization") String authToken);

    @GET
    Call<AcadmicPDF> getAcadmicPDF(@Url String url, @Header("Authorization") String authToken);

    @GET
    Call<AssignmentPDF> getAssignment(@Url String url, @Header("Authorization") String authToken);

    @GET
    Call<DepartmentList> getDepartmentList(@Url String url, @Header("Authorization") String authToken);

    @GET
    Call<CivilDept> getCivilDept(@Url String url,@Header("Authorization") String authToken);

    @GET
    Call<ComputerDept> getComputerDept(@Url String imagesUrl,@Header("Authorization") String authToken);

    @GET
    Call<DailyNewsPDF> getDailyNews(@Url String url,@Header("Authorization") String authToken);

    @GET
    Call<ChemicalDept> getChemicalDept(@Url String url,@Header("Authorization") String authToken);

    /**
     * Decodes into the same AssignmentPDF type as getAssignment, so the response must carry an
     * "Assignment" key for the list to be filled.
     */
    @GET
    Call<AssignmentPDF> getDisplayPDF(@Url String url,@Header("Authorization") String authToken);

    /**
     * The body is read as Example_intro, so its list comes from the "Notice" key.
     */
    @GET
    Call<Example_intro> getAllExcelIntroductionData(@Url String url, @Header("Authorization") String authToken);

    @GET
    Call<TpoPDF> getTpoPdf(@Url String url, @Header("Authorization") String authToken);

    @GET
    Call<ScholarshipPDF> getScholarshipPDF(@Url String url,@Header("Authorization") String authToken);

    @GET
    Call<ElectricalDept> getElectricalDept(@Url String url, @Header("Authorization") String authToken);

    @GET
    Call<MechanicalDept> getMechanicalDept(@Url String url,@Header("Authorization") String authToken);

    @GET
    Call<Banner> getBannerImages(@Url String url,@Header("Authorization") String authToken);

    @GET
    Call<ExaminationPDF> getExaminationPDF(@Url String url,@Header("Authorization") String authToken);
}
