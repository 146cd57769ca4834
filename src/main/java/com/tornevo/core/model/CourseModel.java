/*
 * Carries one course's catalogue data: its name, pictures, prices, counts, dates, the extras sold
 * with it and five feature lines. Nearly every value is a string, including prices, counts, dates
 * and flags such as isPaid and isFeatured, so callers parse or compare text themselves. Only price
 * can change after creation, through setPrice; everything else is read-only. The study material,
 * book and upsell list are nested models that stay null unless filled.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * One course as the server sends it.
 */
public class CourseModel {
    private String id;
    private String courseName;
    private String courseThumbnail;
    private String price;
    /**
     * Kept beside price as a separate string; nothing here compares the two or computes a discount
     * from them.
     */
    private String mrp;
    private String isFeatured;
    private String examCategory;
    private String classNumber;
    private String courseDemoVideo;
    private String courseDescription;
    private String videoCount;
    private String pdfCount;
    private String testCount;
    private String startDate;
    private String endDate;
    private String isPaid;
    private String test_series_id;
    /**
     * The price line shown above the price, as PaymentDetailsModel carries it.
     */
    private String priceKicker;
    private String installmentAmount;
    /**
     * Study material and book each have their own compulsory flag as text; the class does not
     * check their values.
     */
    private String studyMaterialCompulsory;
    private StudyMaterialModel studyMaterial;
    private List<CourseUpSellModel> upSellModelList;
    /**
     * An int, unlike the string flags around it, so an unset value reads as 0.
     */
    private int showEmiPay;
    private String courseDemoPdf;
    private BookModel bookModel;
    private String bookCompulsory;
    private String courseFeature1;
    private String courseFeature2;
    private String courseFeature3;
    private String courseFeature4;
    private String courseFeature5;

    public String getId() {
        return id;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCourseThumbnail() {
        return courseThumbnail;
    }

    public String getPrice() {
        return price;
    }

    /**
     * The only setter. It overwrites the price in place, so every holder of this object sees the
     * new value.
     */
    public void setPrice(String price) {
        this.price = price;
    }

    public String getMrp() {
        return mrp;
    }

    public String getIsFeatured() {
        return isFeatured;
    }

    public String getExamCategory() {
        return examCategory;
    }

    public String getClassNumber() {
        return classNumber;
    }

    public String getCourseDemoVideo() {
        return courseDemoVideo;
    }

    public String getCourseDescription() {
        return courseDescription;
    }

    public String getVideoCount() {
        return videoCount;
    }

    public String getPdfCount() {
        return pdfCount;
    }

    public String getTestCount() {
        return testCount;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getIsPaid() {
        return isPaid;
    }

    public String getTest_series_id() {
        return test_series_id;
    }

    public String getPriceKicker() {
        return priceKicker;
    }

    public String getInstallmentAmount() {
        return installmentAmount;
    }

    public String getStudyMaterialCompulsory() {
        return studyMaterialCompulsory;
    }

    public StudyMaterialModel getStudyMaterial() {
        return studyMaterial;
    }

    public List<CourseUpSellModel> getUpSellModelList() {
        return upSellModelList;
    }

    public int getShowEmiPay() {
        return showEmiPay;
    }

    public String getCourseDemoPdf() {
        return courseDemoPdf;
    }

    public BookModel getBookModel() {
        return bookModel;
    }

    public String getBookCompulsory() {
        return bookCompulsory;
    }

    public String getCourseFeature1() {
        return courseFeature1;
    }

    public String getCourseFeature2() {
        return courseFeature2;
    }

    public String getCourseFeature3() {
        return courseFeature3;
    }

    public String getCourseFeature4() {
        return courseFeature4;
    }

    public String getCourseFeature5() {
        return courseFeature5;
    }
}
