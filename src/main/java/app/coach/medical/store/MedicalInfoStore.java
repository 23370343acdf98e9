package app.coach.medical.store;

import app.api.client.ApiService;
import app.coach.medical.api.MedicalInfoApi;

import app.android.main.domain.model.coach.medical.MedicalInfoRepository;

/**
 * Holds the repository and response parser used for medical info calls; both fields are assigned
 * from outside.
 */
public class MedicalInfoStore extends ApiService {

    public MedicalInfoRepository repository;
    public MedicalInfoApi api;
}
